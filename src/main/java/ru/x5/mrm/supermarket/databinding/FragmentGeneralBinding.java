/*
 * Wraps the fragment_general layout, exposing a RecyclerView and a title TextView. Inflation goes
 * through bind, which requires both views and throws a NullPointerException naming the first one
 * missing, so both fields are non-null in any built instance.
 */
package ru.x5.mrm.supermarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.supermarket.R;

public final class FragmentGeneralBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only reachable from bind, after both lookups have passed.
     */
    private FragmentGeneralBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView contactsRv,
                                   @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contactsRv = contactsRv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Not attached here even when a parent is given; the parent only shapes layout parameters
        // until the optional addView below.
        View root = inflater.inflate(R.layout.fragment_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeneralBinding bind(@NonNull View rootView) {
        int id;
        // Every path through the block either returns a binding or breaks, so the code after it
        // runs only for a missing view, which is named by the current id.
        missingId:
        {
            id = R.id.contactsRv;
            RecyclerView contactsRv = ViewBindings.findChildViewById(rootView, id);
            if (contactsRv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new FragmentGeneralBinding((ConstraintLayout) rootView, contactsRv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final RecyclerView contactsRv;

    @NonNull
    public final TextView titleTv;
}
