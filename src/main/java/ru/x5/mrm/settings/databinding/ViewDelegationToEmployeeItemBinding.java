/*
 * Wraps one employee-delegation list item layout in an object whose fields point at its ten child
 * views. inflate loads the layout, optionally adds it to a parent, and hands the root to bind.
 * bind searches the root for each child by id in a fixed order and stops at the first one that is
 * absent, turning its id into a named error. Only when all ten are found does it cast the root to
 * ConstraintLayout and build the holder.
 */
package ru.x5.mrm.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.x5.mrm.settings.R;

public final class ViewDelegationToEmployeeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView choiceTitleTv;

    @NonNull
    public final TextView descriptionTv;

    /**
     * A ConstraintLayout Group is not drawn itself; it applies its visibility to the views it
     * references.
     */
    @NonNull
    public final Group employeeGroup;

    @NonNull
    public final TextView employeeNameTv;

    @NonNull
    public final TextView employeePositionTv;

    @NonNull
    public final ImageView photoEditIv;

    @NonNull
    public final ImageView photoIv;

    @NonNull
    public final MaterialButton selectEmployeeBtn;

    @NonNull
    public final SwitchMaterial settingsSw;

    @NonNull
    public final TextView titleTv;

    /**
     * Private, so instances exist only after bind has found every child, which keeps each public
     * field non-null.
     */
    private ViewDelegationToEmployeeItemBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull TextView choiceTitleTv,
                                                @NonNull TextView descriptionTv,
                                                @NonNull Group employeeGroup,
                                                @NonNull TextView employeeNameTv,
                                                @NonNull TextView employeePositionTv,
                                                @NonNull ImageView photoEditIv,
                                                @NonNull ImageView photoIv,
                                                @NonNull MaterialButton selectEmployeeBtn,
                                                @NonNull SwitchMaterial settingsSw,
                                                @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.choiceTitleTv = choiceTitleTv;
        this.descriptionTv = descriptionTv;
        this.employeeGroup = employeeGroup;
        this.employeeNameTv = employeeNameTv;
        this.employeePositionTv = employeePositionTv;
        this.photoEditIv = photoEditIv;
        this.photoIv = photoIv;
        this.selectEmployeeBtn = selectEmployeeBtn;
        this.settingsSw = settingsSw;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the layout root that bind cast to ConstraintLayout; this is the view an adapter
        // or parent should hold.
        return rootView;
    }

    @NonNull
    public static ViewDelegationToEmployeeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a root with no parent, so no layout params come from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDelegationToEmployeeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the addView below is the only place the item joins the
        // parent, and passing true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.view_delegation_to_employee_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs even after addView, so a layout missing a view is already attached to the
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ViewDelegationToEmployeeItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // Lookups run in the order below, so the error names whichever missing view comes first:
        // with both descriptionTv and titleTv absent, the message names descriptionTv.
        missingId:
        {
            id = R.id.choiceTitleTv;
            // findChildViewById is generic, so its result takes the variable's type; a view with
            // this id but another class fails with ClassCastException, not the missing-view
            // message.
            TextView choiceTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (choiceTitleTv == null) {
                break missingId;
            }

            id = R.id.descriptionTv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.employeeGroup;
            Group employeeGroup = ViewBindings.findChildViewById(rootView, id);
            if (employeeGroup == null) {
                break missingId;
            }

            id = R.id.employeeNameTv;
            TextView employeeNameTv = ViewBindings.findChildViewById(rootView, id);
            if (employeeNameTv == null) {
                break missingId;
            }

            id = R.id.employeePositionTv;
            TextView employeePositionTv = ViewBindings.findChildViewById(rootView, id);
            if (employeePositionTv == null) {
                break missingId;
            }

            id = R.id.photoEditIv;
            ImageView photoEditIv = ViewBindings.findChildViewById(rootView, id);
            if (photoEditIv == null) {
                break missingId;
            }

            id = R.id.photoIv;
            ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
            if (photoIv == null) {
                break missingId;
            }

            id = R.id.selectEmployeeBtn;
            MaterialButton selectEmployeeBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectEmployeeBtn == null) {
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

            // This cast happens only after all children were found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ViewDelegationToEmployeeItemBinding((ConstraintLayout) rootView, choiceTitleTv,
                    descriptionTv, employeeGroup, employeeNameTv, employeePositionTv, photoEditIv, photoIv,
                    selectEmployeeBtn, settingsSw, titleTv);
        }
        // Maps the id of the first view not found to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException; callers get no partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
