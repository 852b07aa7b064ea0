/* Stand-in for the REST client's callback. */
package ec;

public interface d_2<T> {
    /** A 2xx answer. */
    void a(b_2<T> call, u_2<T> response);

    /** The request failed. */
    void b(b_2<T> call, Throwable t);
}
