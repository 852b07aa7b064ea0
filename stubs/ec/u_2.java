/* Stand-in for the REST client's response. */
package ec;

public class u_2<T> {
    private final T body;

    u_2(T body) {
        this.body = body;
    }

    /** The parsed body, or null for a non-2xx answer. */
    public T a() {
        return body;
    }
}
