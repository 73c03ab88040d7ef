/*
 * Wraps the fragment_employees_display layout, binding a RecyclerView, an ImageButton and two
 * TextViews to typed fields. The inflate overloads inflate the layout and hand its root to bind,
 * which checks three required views in order and stops at the first missing one with a
 * NullPointerException naming it. titleTv is looked up too but may be absent, so it is the one
 * field callers must null-check.
 */
package ru.x5.mrm.supermarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.supermarket.R;

public final class FragmentEmployeesDisplayBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private FragmentEmployeesDisplayBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull RecyclerView employeeListRv, @NonNull ImageButton filterIb,
                                            @NonNull TextView sortTypeTv, @Nullable TextView titleTv) {
        this.rootView = rootView;
        this.employeeListRv = employeeListRv;
        this.filterIb = filterIb;
        this.sortTypeTv = sortTypeTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmployeesDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmployeesDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the next lines; false here means parent, if given, only
        // provides layout parameters.
        View root = inflater.inflate(R.layout.fragment_employees_display, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmployeesDisplayBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id pointing at the view that was
        // not found; a missing filterIb, for example, reports that ID and not employeeListRv's.
        missingId:
        {
            id = R.id.employeeListRv;
            RecyclerView employeeListRv = ViewBindings.findChildViewById(rootView, id);
            if (employeeListRv == null) {
                break missingId;
            }

            id = R.id.filterIb;
            ImageButton filterIb = ViewBindings.findChildViewById(rootView, id);
            if (filterIb == null) {
                break missingId;
            }

            id = R.id.sortTypeTv;
            TextView sortTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (sortTypeTv == null) {
                break missingId;
            }

            // titleTv is optional in this layout
            id = R.id.titleTv;
            // No null check follows, so a layout without this view still binds and stores null
            // here.
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);

            return new FragmentEmployeesDisplayBinding((ConstraintLayout) rootView, employeeListRv,
                    filterIb, sortTypeTv, titleTv);
        }
        // getResourceName turns the numeric ID into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final RecyclerView employeeListRv;

    @NonNull
    public final ImageButton filterIb;

    @NonNull
    public final TextView sortTypeTv;

    @Nullable
    public final TextView titleTv;
}
