package app.net.call.adapter;

/**
 * Of the subclasses, only ErrorResponse sets error.
 */
public abstract class ApiResponse<T> {
    public final T value;
    public final Throwable error;

    public ApiResponse(T value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
