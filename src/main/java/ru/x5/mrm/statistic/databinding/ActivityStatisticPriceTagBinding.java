/*
 * Binds the price-tag statistic layout and gives typed access to its list, its search toolbar and
 * the container at its top. inflate produces the views and bind checks the required children, then
 * returns the wrapper or throws naming the absent id. The root and mainContainer are the same
 * CoordinatorLayout, taken once by cast in bind.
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

public final class ActivityStatisticPriceTagBinding implements ViewBinding {
    public final RecyclerView listRv;
    public final CoordinatorLayout mainContainer;
    private final CoordinatorLayout rootView;
    public final SearchToolbarView toolbar;

    /**
     * Private constructor; bind guarantees every argument is non-null.
     */
    private ActivityStatisticPriceTagBinding(CoordinatorLayout rootView, RecyclerView listRv, CoordinatorLayout mainContainer, SearchToolbarView toolbar) {
        this.rootView = rootView;
        this.listRv = listRv;
        this.mainContainer = mainContainer;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityStatisticPriceTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStatisticPriceTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but not attaching gives the root layout params that fit the
        // parent, and the explicit addView then attaches when asked, failing on a null parent.
        View root = inflater.inflate(R.layout.activity_statistic_price_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStatisticPriceTagBinding bind(View rootView) {
        // The lookup order is listRv then toolbar; id tracks each step so the failure message
        // names the first view not found.
        int id = R.id.listRv;
        RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listRv != null) {
            // The container is the root itself; a root that is not a CoordinatorLayout makes this
            // cast throw.
            CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;
            id = R.id.toolbar;
            SearchToolbarView toolbar = (SearchToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new ActivityStatisticPriceTagBinding((CoordinatorLayout) rootView, listRv, mainContainer, toolbar);
            }
        }
        // Only a null lookup reaches here, and id still names that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
