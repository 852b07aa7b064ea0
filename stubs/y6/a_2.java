/* Stand-in for the Play task's completion listener. */
package y6;

public interface a_2<T> {
    void a(e_2<T> task);
}
