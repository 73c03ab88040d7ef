/*
 * Binds the expiration-check detail layout, exposing its list, its search toolbar and its top
 * container as typed fields. Both inflate overloads end in bind, which verifies the two children
 * and returns a wrapper or throws on the first missing one. mainContainer is the root cast, not a
 * separate child, so it and getRoot return the same object.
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

public final class ActivityStatisticDetailCheckExpBinding implements ViewBinding {
    public final RecyclerView listRv;
    public final CoordinatorLayout mainContainer;
    private final CoordinatorLayout rootView;
    public final SearchToolbarView toolbar;

    /**
     * Only bind constructs this, after confirming each child exists.
     */
    private ActivityStatisticDetailCheckExpBinding(CoordinatorLayout rootView, RecyclerView listRv, CoordinatorLayout mainContainer, SearchToolbarView toolbar) {
        this.rootView = rootView;
        this.listRv = listRv;
        this.mainContainer = mainContainer;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityStatisticDetailCheckExpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStatisticDetailCheckExpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used just for layout params; the view is attached by the addView below
        // when requested, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_statistic_detail_check_exp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStatisticDetailCheckExpBinding bind(View rootView) {
        // id follows the current lookup, so when listRv is absent the error names listRv and the
        // toolbar lookup is skipped.
        int id = R.id.listRv;
        RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listRv != null) {
            // No lookup is made for the container; it is the root itself, and the cast throws if
            // the root is not a CoordinatorLayout.
            CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;
            id = R.id.toolbar;
            SearchToolbarView toolbar = (SearchToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new ActivityStatisticDetailCheckExpBinding((CoordinatorLayout) rootView, listRv, mainContainer, toolbar);
            }
        }
        // Turns the failing id into a readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
