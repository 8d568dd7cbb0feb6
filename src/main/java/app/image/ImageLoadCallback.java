/*
 * Result of an image load: success, or failure with its exception.
 */
package app.image;

public interface ImageLoadCallback {
    void onSuccess();
    void onError(Exception e);
}
