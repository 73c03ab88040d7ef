/*
 * Binds the expiration-check statistic layout: its list, its search toolbar and its top container.
 * inflate creates the tree and bind checks both children, then wraps them or throws with the name
 * of the first one absent. mainContainer and the private root refer to the same CoordinatorLayout
 * object, so getRoot and the public field reach the same view.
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

public final class ActivityStatisticCheckExpirationBinding implements ViewBinding {
    public final RecyclerView listRv;
    public final CoordinatorLayout mainContainer;
    private final CoordinatorLayout rootView;
    public final SearchToolbarView toolbar;

    /**
     * Private; only bind creates instances, after its null checks.
     */
    private ActivityStatisticCheckExpirationBinding(CoordinatorLayout rootView, RecyclerView listRv, CoordinatorLayout mainContainer, SearchToolbarView toolbar) {
        this.rootView = rootView;
        this.listRv = listRv;
        this.mainContainer = mainContainer;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityStatisticCheckExpirationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStatisticCheckExpirationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false, and addView then attaches
        // only on request; passing true with a null parent throws.
        View root = inflater.inflate(R.layout.activity_statistic_check_expiration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStatisticCheckExpirationBinding bind(View rootView) {
        // id is updated before each lookup so the failure path reports the view that was not
        // found; if listRv is missing, the toolbar is never looked up.
        int id = R.id.listRv;
        RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listRv != null) {
            // mainContainer is not searched for: it is the root itself, cast, and a root of
            // another type throws ClassCastException here.
            CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;
            id = R.id.toolbar;
            SearchToolbarView toolbar = (SearchToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new ActivityStatisticCheckExpirationBinding((CoordinatorLayout) rootView, listRv, mainContainer, toolbar);
            }
        }
        // Builds the message from the full resource name of the id left by the failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
