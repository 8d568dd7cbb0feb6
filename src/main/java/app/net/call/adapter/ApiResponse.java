package app.net.call.adapter;

/**
 * Of the subclasses, only ErrorResponse sets error; the third constructor parameter is ignored.
 */
public abstract class ApiResponse<T> {
    public final T value;
    public final Throwable error;

    public ApiResponse(T value, Throwable error, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.value = value;
        this.error = error;
    }
}
