/*
 * Binds the statistic filter bottom-sheet layout, giving typed access to its two-button footer and
 * its list under a ConstraintLayout root. inflate builds the views and bind checks the footer
 * first, then the list. It returns the wrapper only when both exist; otherwise it throws with the
 * resource name of the first one missing. The root is kept private and exposed through getRoot.
 */
package ru.x5.mrm.statistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.DialogDoubleBtnFooter;
import ru.x5.mrm.statistic.R;

public final class FragmentStatisticFilterBottomSheetBinding implements ViewBinding {
    public final DialogDoubleBtnFooter footerView;
    public final RecyclerView listRv;
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind with non-null children.
     */
    private FragmentStatisticFilterBottomSheetBinding(ConstraintLayout rootView, DialogDoubleBtnFooter footerView, RecyclerView listRv) {
        this.rootView = rootView;
        this.footerView = footerView;
        this.listRv = listRv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is supplied, so the root's XML layout params are dropped until a container adds
     * it.
     */
    public static FragmentStatisticFilterBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStatisticFilterBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params while attach stays false; addView below attaches only
        // when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_statistic_filter_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStatisticFilterBottomSheetBinding bind(View rootView) {
        // id is set before each lookup; e.g. with footerView found and listRv missing, id is
        // R.id.listRv when control reaches the throw.
        int id = R.id.footerView;
        DialogDoubleBtnFooter footerView = (DialogDoubleBtnFooter) ViewBindings.findChildViewById(rootView, id);
        if (footerView != null) {
            id = R.id.listRv;
            RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listRv != null) {
                // The cast throws ClassCastException if the top view of the layout is not a
                // ConstraintLayout.
                return new FragmentStatisticFilterBottomSheetBinding((ConstraintLayout) rootView, footerView, listRv);
            }
        }
        // Resolves the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
