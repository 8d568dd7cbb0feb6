package app.personal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.cyvofen.magicacademy.platform.service.R;
import com.cyvofen.platform.service.webcontainer.WebBlankView;

/**
 * Binding for the web blank view. Beyond the root, it keeps only the group and the retry text.
 */
public final class BlankViewBinding implements ViewBinding {
    public final Group group;
    public final TextView retryText;
    public final WebBlankView root;

    public BlankViewBinding(@NonNull WebBlankView webBlankView, @NonNull Group group2, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = webBlankView;
        this.group = group2;
        this.retryText = textView;
    }

    @NonNull
    public static BlankViewBinding bind(@NonNull View view) {
        int i = R.id.group;
        Group group = (Group) view.findViewById(i);
        if (group != null) {
            i = R.id.noproguard_icon;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = R.id.noproguard_retry;
                TextView textView = (TextView) view.findViewById(i);
                if (textView != null) {
                    i = R.id.noproguard_tip;
                    TextView textView2 = (TextView) view.findViewById(i);
                    if (textView2 != null) {
                        // The root view itself must be a WebBlankView, or this cast throws
                        // ClassCastException.
                        return new BlankViewBinding((WebBlankView) view, group, imageView, textView, textView2);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
