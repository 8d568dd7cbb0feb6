/*
 * Carries a failure with a null value and the given throwable.
 */
package app.net.call.adapter;

public final class ErrorResponse extends ApiResponse<Object> {
    public ErrorResponse(Throwable exception) {
        super(null, exception);
    }
}
