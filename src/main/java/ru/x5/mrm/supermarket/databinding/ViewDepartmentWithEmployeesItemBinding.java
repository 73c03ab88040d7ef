/*
 * Binds the view_department_with_employees_item layout, a MaterialCardView with an edit icon, an
 * icon, a name TextView and a NonTouchableRecyclerView of employees. Inflation goes through bind,
 * which looks the four children up in order and throws a NullPointerException naming the first
 * missing one, so any instance holds all four.
 */
package ru.x5.mrm.supermarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.view.NonTouchableRecyclerView;
import ru.x5.mrm.supermarket.R;

public final class ViewDepartmentWithEmployeesItemBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    /**
     * Private; bind calls it only after every lookup has returned a view.
     */
    private ViewDepartmentWithEmployeesItemBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView editIconIV, @NonNull NonTouchableRecyclerView employeesRv, @NonNull ImageView iconIv,
            @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.editIconIV = editIconIV;
        this.employeesRv = employeesRv;
        this.iconIv = iconIv;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDepartmentWithEmployeesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDepartmentWithEmployeesItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a given parent only shapes layout parameters until the
        // optional addView.
        View root = inflater.inflate(R.layout.view_department_with_employees_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDepartmentWithEmployeesItemBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id on the failed lookup, so the message names the exact view, for example
        // R.id.employeesRv if the list is missing.
        missingId:
        {
            id = R.id.editIconIV;
            ImageView editIconIV = ViewBindings.findChildViewById(rootView, id);
            if (editIconIV == null) {
                break missingId;
            }

            id = R.id.employeesRv;
            // The found view must be a NonTouchableRecyclerView; a view of another type under this
            // ID would throw ClassCastException on assignment.
            NonTouchableRecyclerView employeesRv = ViewBindings.findChildViewById(rootView, id);
            if (employeesRv == null) {
                break missingId;
            }

            id = R.id.iconIv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // The root cast requires a MaterialCardView at the top of the layout.
            return new ViewDepartmentWithEmployeesItemBinding((MaterialCardView) rootView, editIconIV, employeesRv,
                    iconIv, nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final ImageView editIconIV;

    @NonNull
    public final NonTouchableRecyclerView employeesRv;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final TextView nameTv;
}
