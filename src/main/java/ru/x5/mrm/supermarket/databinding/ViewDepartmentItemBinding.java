/*
 * Binds the view_department_item layout, a MaterialCardView holding a ConstraintLayout container,
 * a Barrier, two ImageViews and two TextViews. Callers get a binding only through bind, either
 * directly or via the inflate overloads, and bind checks all six children in field order, throwing
 * a NullPointerException that names the first missing one. Because every check must pass, every
 * field of a built instance is non-null, including the Barrier, which draws nothing but is still
 * required.
 */
package ru.x5.mrm.supermarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.supermarket.R;

public final class ViewDepartmentItemBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    /**
     * Private, so only bind can create an instance, and only after all six lookups succeed.
     */
    private ViewDepartmentItemBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
                                      @NonNull TextView categoryTitleListTV, @NonNull ConstraintLayout containerCl,
                                      @NonNull ImageView editIconIV, @NonNull ImageView iconIV,
                                      @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.categoryTitleListTV = categoryTitleListTV;
        this.containerCl = containerCl;
        this.editIconIV = editIconIV;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDepartmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card gets default layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDepartmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Attachment is not left to the inflater; it happens below only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_department_item, parent, false);
        if (attachToParent) {
            // A null parent here would throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDepartmentItemBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups share one exit: a break carries the current id to the error below; a missing
        // editIconIV, for example, stops the search before iconIV and titleTV are looked up.
        missingId:
        {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.categoryTitleListTV;
            TextView categoryTitleListTV = ViewBindings.findChildViewById(rootView, id);
            if (categoryTitleListTV == null) {
                break missingId;
            }

            id = R.id.containerCl;
            // containerCl is a nested ConstraintLayout found among the card's descendants,
            // distinct from the card root returned by getRoot.
            ConstraintLayout containerCl = ViewBindings.findChildViewById(rootView, id);
            if (containerCl == null) {
                break missingId;
            }

            id = R.id.editIconIV;
            ImageView editIconIV = ViewBindings.findChildViewById(rootView, id);
            if (editIconIV == null) {
                break missingId;
            }

            id = R.id.iconIV;
            ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
            if (iconIV == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            // The root cast requires the layout to start with a MaterialCardView.
            return new ViewDepartmentItemBinding((MaterialCardView) rootView, barrier, categoryTitleListTV,
                    containerCl, editIconIV, iconIV, titleTV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView categoryTitleListTV;

    @NonNull
    public final ConstraintLayout containerCl;

    @NonNull
    public final ImageView editIconIV;

    @NonNull
    public final ImageView iconIV;

    @NonNull
    public final TextView titleTV;
}
