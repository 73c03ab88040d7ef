/*
 * Binds the reset-setting item layout, which has a title, a description and a checkbox. inflate
 * loads the layout and passes the root to bind, which finds the three children by id and then
 * casts the root to ConstraintLayout. If any child is missing, bind throws instead of returning a
 * partly filled holder.
 */
package ru.x5.mrm.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.x5.mrm.settings.R;

public final class ViewResetSettingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionTv;

    @NonNull
    public final MaterialCheckBox settingsCb;

    @NonNull
    public final TextView titleTv;

    /**
     * Reachable only from bind, so every field is set to a found view.
     */
    private ViewResetSettingItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView descriptionTv,
                                        @NonNull MaterialCheckBox settingsCb,
                                        @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.descriptionTv = descriptionTv;
        this.settingsCb = settingsCb;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewResetSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewResetSettingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the explicit addView; a true flag needs a non-null parent or
        // addView throws.
        View root = inflater.inflate(R.layout.view_reset_setting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewResetSettingItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // Leaving this block early skips the return, so the code after it runs only when id names
        // a child that was not found.
        missingId:
        {
            id = R.id.descriptionTv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.settingsCb;
            // A view with this id that is not a MaterialCheckBox fails with ClassCastException
            // rather than the missing-view message.
            MaterialCheckBox settingsCb = ViewBindings.findChildViewById(rootView, id);
            if (settingsCb == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Only after all three lookups succeed is the root cast to ConstraintLayout.
            return new ViewResetSettingItemBinding((ConstraintLayout) rootView, descriptionTv,
                    settingsCb, titleTv);
        }
        // Only the first missing id is reported, in the order descriptionTv, settingsCb, titleTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
