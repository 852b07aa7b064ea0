/* Stand-in for the Play in-app update info. */
package n6;

public class a_2 {
    private final int availability;

    a_2(int availability) {
        this.availability = availability;
    }

    /** Update availability: 1 none, 2 available. */
    public int c() {
        return availability;
    }

    /** Whether an update of this type (0 flexible, 1 immediate) is allowed: any available one is. */
    public boolean a(int type) {
        return availability == 2;
    }
}
