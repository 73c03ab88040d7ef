/*
 * Binds the select-settings item layout, which holds a title, a description, a switch and a radio
 * group. inflate loads the layout, optionally adds it to a parent, and always finishes through
 * bind. bind checks the four children in a fixed order and throws on the first one it cannot find.
 * If all are present it casts the root to ConstraintLayout and returns a holder whose fields are
 * never null.
 */
package ru.x5.mrm.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.x5.mrm.settings.R;

public final class ViewSelectSettingsItemsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionTv;

    /**
     * The RadioGroup itself is bound; its individual radio buttons have no fields here.
     */
    @NonNull
    public final RadioGroup radioItemListRg;

    @NonNull
    public final SwitchMaterial settingsSw;

    @NonNull
    public final TextView titleTv;

    /**
     * Private; bind is the only caller and passes only views it found.
     */
    private ViewSelectSettingsItemsBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView descriptionTv,
                                           @NonNull RadioGroup radioItemListRg,
                                           @NonNull SwitchMaterial settingsSw,
                                           @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.descriptionTv = descriptionTv;
        this.radioItemListRg = radioItemListRg;
        this.settingsSw = settingsSw;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSelectSettingsItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSelectSettingsItemsBinding inflate(@NonNull LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps attachment to the single addView call below; with
        // attachToParent true and a null parent that call throws NullPointerException.
        View root = inflater.inflate(R.layout.view_select_settings_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSelectSettingsItemsBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // Each lookup sets id before searching, so when a search fails and breaks out, id names
        // exactly that view for the message below.
        missingId:
        {
            id = R.id.descriptionTv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.radioItemListRg;
            // If the view with this id is not a RadioGroup, the typed result fails with
            // ClassCastException instead of the missing-view error.
            RadioGroup radioItemListRg = ViewBindings.findChildViewById(rootView, id);
            if (radioItemListRg == null) {
                break missingId;
            }

            id = R.id.settingsSw;
            SwitchMaterial settingsSw = ViewBindings.findChildViewById(rootView, id);
            if (settingsSw == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, after
            // every child was already found.
            return new ViewSelectSettingsItemsBinding((ConstraintLayout) rootView, descriptionTv,
                    radioItemListRg, settingsSw, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names only the first missing view, in the order descriptionTv, radioItemListRg,
        // settingsSw, titleTv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
