/*
 * Binds the view_department_with_counter_item layout, a MaterialCardView with an icon, a title, a
 * count icon and two count TextViews. Both inflate overloads end in bind, which looks up the five
 * children in order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first missing one. Callers therefore never see a partial
 * binding: a layout change that drops any of these views fails at bind time rather than at later
 * use.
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

import ru.x5.mrm.supermarket.R;

public final class ViewDepartmentWithCounterItemBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    /**
     * Called only from bind, with all five views already checked non-null.
     */
    private ViewDepartmentWithCounterItemBinding(@NonNull MaterialCardView rootView,
                                                 @NonNull ImageView countTaskIconIv, @NonNull TextView countTaskTv,
                                                 @NonNull TextView criticalCountTaskTv, @NonNull ImageView iconIv,
                                                 @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.countTaskIconIv = countTaskIconIv;
        this.countTaskTv = countTaskTv;
        this.criticalCountTaskTv = criticalCountTaskTv;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDepartmentWithCounterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the card detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDepartmentWithCounterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent, if present, only drives the layout
        // parameters.
        View root = inflater.inflate(R.layout.view_department_with_counter_item, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDepartmentWithCounterItemBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment comes before its lookup, so the message after a break names the view
        // that failed; if countTaskTv is missing, the error names it and the remaining three
        // lookups are skipped.
        missingId:
        {
            id = R.id.countTaskIconIv;
            ImageView countTaskIconIv = ViewBindings.findChildViewById(rootView, id);
            if (countTaskIconIv == null) {
                break missingId;
            }

            id = R.id.countTaskTv;
            TextView countTaskTv = ViewBindings.findChildViewById(rootView, id);
            if (countTaskTv == null) {
                break missingId;
            }

            id = R.id.criticalCountTaskTv;
            TextView criticalCountTaskTv = ViewBindings.findChildViewById(rootView, id);
            if (criticalCountTaskTv == null) {
                break missingId;
            }

            id = R.id.iconIv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new ViewDepartmentWithCounterItemBinding((MaterialCardView) rootView, countTaskIconIv,
                    countTaskTv, criticalCountTaskTv, iconIv, titleTv);
        }
        // getResourceName yields the package-qualified resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final ImageView countTaskIconIv;

    @NonNull
    public final TextView countTaskTv;

    @NonNull
    public final TextView criticalCountTaskTv;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final TextView titleTv;
}
