/* Stand-in for the Play task's failure listener. */
package y6;

public interface b_2 {
    void a(Exception e);
}
