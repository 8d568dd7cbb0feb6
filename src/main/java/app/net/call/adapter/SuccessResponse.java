/*
 * Carries a decoded body as the value with a null error.
 */
package app.net.call.adapter;

public final class SuccessResponse<T> extends ApiResponse<T> {
    public SuccessResponse(T value) {
        super(value, null);
    }
}
