package app.cookie;

/** Callback told once an asynchronous operation (such as binding the user
    session) has completed. */
public interface CompletionCallback {
    void onComplete();
}
