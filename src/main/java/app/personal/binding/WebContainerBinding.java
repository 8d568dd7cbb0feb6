/*
 * View binding for the web container layout. It pairs the web view with a nested BlankViewBinding.
 * bind finds the blank child, binds it, and then finds the web view. A missing view at either step
 * throws NullPointerException.
 */
package app.personal.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvofen.magicacademy.platform.service.R;
import com.cyvofen.platform.service.webcontainer.BczWebView;

public final class WebContainerBinding implements ViewBinding {
    public final BlankViewBinding blankBinding;
    public final FrameLayout root;
    public final BczWebView webView;

    public WebContainerBinding(@NonNull FrameLayout root, @NonNull FrameLayout frameLayout2, @NonNull BlankViewBinding blankBinding, @NonNull BczWebView webView) {
        this.root = root;
        this.blankBinding = blankBinding;
        this.webView = webView;
    }

    @NonNull
    public static WebContainerBinding bind(@NonNull View view) {
        int id = R.id.web_blank;
        View blank = view.findViewById(id);
        if (blank != null) {
            // The nested bind runs before the web view lookup, so a blank view with missing
            // children throws its own exception first.
            BlankViewBinding blankViewBinding = BlankViewBinding.bind(blank);
            id = R.id.web_view;
            BczWebView bczWebView = view.findViewById(id);
            if (bczWebView != null) {
                FrameLayout frameLayout = (FrameLayout) view;
                // The root FrameLayout fills both of the first two constructor arguments; the
                // second one is not stored.
                return new WebContainerBinding(frameLayout, frameLayout, blankViewBinding, bczWebView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
