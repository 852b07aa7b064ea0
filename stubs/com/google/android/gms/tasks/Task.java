/* Stand-in for the Play task: always completed and successful, so listeners run at once. */
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runs the listener before it returns, on the caller's thread, instead of posting it as
        // Play tasks do.
        listener.onComplete(this);
        return this;
    }

    /** The task never fails. */
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        listener.onSuccess(result);
        return this;
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }
}
