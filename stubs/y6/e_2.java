/* Stand-in for the Play task: always completed and successful, so listeners run at once. */
package y6;

public class e_2<T> {
    private final T result;

    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    public e_2(T result) {
        this.result = result;
    }

    /** Adds a completion listener. */
    public e_2<T> a(a_2<T> listener) {
        listener.a(this);
        return this;
    }

    /** Adds a failure listener; the task never fails. */
    public e_2<T> c(b_2 listener) {
        return this;
    }

    /** Adds a success listener. */
    public e_2<T> e(OnSuccessListener<T> listener) {
        listener.onSuccess(result);
        return this;
    }

    /** Whether the task succeeded. */
    public boolean i() {
        return true;
    }

    /** The result. */
    public T g() {
        return result;
    }
}
