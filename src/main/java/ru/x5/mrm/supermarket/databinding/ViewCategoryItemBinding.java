/*
 * Binds the view_category_item layout, a LinearLayout row holding a MaterialCheckBox and a title
 * TextView. Inflation runs through bind, which requires both children and throws a
 * NullPointerException naming whichever is absent first.
 */
package ru.x5.mrm.supermarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.x5.mrm.supermarket.R;

public final class ViewCategoryItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ViewCategoryItemBinding(@NonNull LinearLayout rootView,
                                    @NonNull MaterialCheckBox checkbox, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated unattached so that attachment stays under attachToParent; a parent still
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.view_category_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent in this branch.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCategoryItemBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so after a break the message names that view; with no
        // checkbox it names R.id.checkbox, and titleTv is never searched.
        missingId:
        {
            id = R.id.checkbox;
            MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout.
            return new ViewCategoryItemBinding((LinearLayout) rootView, checkbox, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final TextView titleTv;
}
