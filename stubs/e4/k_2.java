/* Stand-in for the ads SDK's load error. */
package e4;

public class k_2 {
    private final String message;

    public k_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
