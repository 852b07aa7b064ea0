/* Stand-in for the REST client's callback. */
package ec;

public interface d_2<T> {
    /** An answer from the server; a non-2xx one has a null body. */
    void a(b_2<T> call, u_2<T> response);

    /** The request failed. */
    void b(b_2<T> call, Throwable t);
}
