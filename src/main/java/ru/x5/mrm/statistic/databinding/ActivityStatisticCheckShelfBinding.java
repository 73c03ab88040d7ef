/*
 * Binds the shelf-check statistic layout, giving typed access to its list, its search toolbar and
 * its top container. inflate builds the views, then bind verifies the two required children and
 * either wraps them or throws naming the missing one. The field mainContainer is the same object
 * as the root returned by getRoot, because bind reuses the cast root for both.
 */
package ru.x5.mrm.statistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.SearchToolbarView;
import ru.x5.mrm.statistic.R;

public final class ActivityStatisticCheckShelfBinding implements ViewBinding {
    public final RecyclerView listRv;
    public final CoordinatorLayout mainContainer;
    private final CoordinatorLayout rootView;
    public final SearchToolbarView toolbar;

    /**
     * Reachable only through bind, so every field is set to a non-null view.
     */
    private ActivityStatisticCheckShelfBinding(CoordinatorLayout rootView, RecyclerView listRv, CoordinatorLayout mainContainer, SearchToolbarView toolbar) {
        this.rootView = rootView;
        this.listRv = listRv;
        this.mainContainer = mainContainer;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityStatisticCheckShelfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStatisticCheckShelfBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params suited to
        // that parent; the attach, when requested, is the separate addView call, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_statistic_check_shelf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStatisticCheckShelfBinding bind(View rootView) {
        // Lookups run in a fixed order, listRv then toolbar, and id tracks the current one so a
        // null result can be reported by name.
        int id = R.id.listRv;
        RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listRv != null) {
            // The container is the root view itself rather than a searched child; if the root is
            // not a CoordinatorLayout this cast throws.
            CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;
            id = R.id.toolbar;
            SearchToolbarView toolbar = (SearchToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new ActivityStatisticCheckShelfBinding((CoordinatorLayout) rootView, listRv, mainContainer, toolbar);
            }
        }
        // Reached only when a lookup returned null; id then names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
