/* Stand-in for the ads SDK's ad request. */
package e4;

public class e_2 {

    /** The request builder. */
    public static class a_2 {
        public e_2 c() {
            return new e_2();
        }
    }
}
