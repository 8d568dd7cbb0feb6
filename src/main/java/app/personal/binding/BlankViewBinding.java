/*
 * View binding for the web container's blank or error view. bind looks up four children by ID and
 * builds the binding. If any child is missing, it fails with an exception that names that ID.
 */
package app.personal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.cyvofen.magicacademy.platform.service.R;
import com.cyvofen.platform.service.webcontainer.WebBlankView;

public final class BlankViewBinding implements ViewBinding {
    public final Group group;
    public final TextView retryText;
    public final WebBlankView root;

    public BlankViewBinding(@NonNull WebBlankView root, @NonNull Group group, @NonNull ImageView icon, @NonNull TextView retryText, @NonNull TextView tipText) {
        this.root = root;
        this.group = group;
        this.retryText = retryText;
    }

    @NonNull
    public static BlankViewBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so the exception below reports the resource name of
        // whichever view was not found.
        int id = R.id.group;
        Group group = view.findViewById(id);
        if (group != null) {
            id = R.id.noproguard_icon;
            ImageView icon = view.findViewById(id);
            if (icon != null) {
                id = R.id.noproguard_retry;
                TextView retryText = view.findViewById(id);
                if (retryText != null) {
                    id = R.id.noproguard_tip;
                    TextView tipText = view.findViewById(id);
                    if (tipText != null) {
                        // Casts the root to WebBlankView, so passing any other view type throws
                        // ClassCastException. The icon and tip text are checked but not stored.
                        return new BlankViewBinding((WebBlankView) view, group, icon, retryText, tipText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
