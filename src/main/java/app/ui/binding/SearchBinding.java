/*
 * View binding for the city chooser screen. inflate builds the layout detached and looks up six
 * views in a fixed nested order: action bar, city list, search field, clear icon, search icon and
 * tip. Each lookup is reached only if the previous one succeeded. The root must be a
 * ConstraintLayout. The action bar is wrapped with ToolbarBinding before construction. The search
 * icon is required to exist but is not stored, so callers reach only the root, toolbar,
 * RecyclerView, search field, clear icon and tip.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.binding.ToolbarBinding;

import com.cyvofen.magictutor.personal.R;

public final class SearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ToolbarBinding actionBar;
    @NonNull
    public final RecyclerView cities;
    @NonNull
    public final EditText search;
    @NonNull
    public final ImageView searchClear;
    @NonNull
    public final TextView searchTip;

    /**
     * searchIcon is accepted to match the lookups in inflate but is dropped here.
     */
    public SearchBinding(@NonNull ConstraintLayout root, @NonNull ToolbarBinding actionBar, @NonNull RecyclerView cities,
            @NonNull EditText search, @NonNull ImageView searchClear, @NonNull ImageView searchIcon,
            @NonNull TextView searchTip) {
        this.root = root;
        this.actionBar = actionBar;
        this.cities = cities;
        this.search = search;
        this.searchClear = searchClear;
        this.searchTip = searchTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds getRoot() to the window
        // itself.
        View view = inflater.inflate(R.layout.activity_city_chooser, null, false);
        int id = R.id.action_bar;
        View actionBar = view.findViewById(id);
        if (actionBar != null) {
            id = R.id.cities;
            RecyclerView cities = view.findViewById(id);
            if (cities != null) {
                id = R.id.search;
                EditText search = view.findViewById(id);
                if (search != null) {
                    id = R.id.search_clear;
                    ImageView searchClear = view.findViewById(id);
                    if (searchClear != null) {
                        // The search icon is a required lookup, even though the binding keeps no
                        // reference to it.
                        id = R.id.search_icon;
                        ImageView searchIcon = view.findViewById(id);
                        if (searchIcon != null) {
                            id = R.id.search_tip;
                            TextView searchTip = view.findViewById(id);
                            if (searchTip != null) {
                                return new SearchBinding((ConstraintLayout) view, ToolbarBinding.bind(actionBar), cities,
                                        search, searchClear, searchIcon, searchTip);
                            }
                        }
                    }
                }
            }
        }
        // Names the first view not found. For example, if search_clear is missing, id is still
        // R.id.search_clear, because search_icon and search_tip are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
