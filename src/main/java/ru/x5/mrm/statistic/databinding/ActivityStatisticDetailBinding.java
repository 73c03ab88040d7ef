/*
 * Binds the statistic detail layout: a button footer, a list, a search toolbar and the top
 * container. inflate creates the view tree and hands it to bind. bind looks up the footer, the
 * list and the toolbar in that order and stops at the first miss. It then throws with that view's
 * resource name, or returns an instance whose fields are all non-null. mainContainer and getRoot
 * both return the same CoordinatorLayout.
 */
package ru.x5.mrm.statistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooterNew;
import ru.x5.mrm.core.view.SearchToolbarView;
import ru.x5.mrm.statistic.R;

public final class ActivityStatisticDetailBinding implements ViewBinding {
    public final ButtonFooterNew footerView;
    public final RecyclerView listRv;
    public final CoordinatorLayout mainContainer;
    private final CoordinatorLayout rootView;
    public final SearchToolbarView toolbar;

    /**
     * Private; bind is the only caller and has already checked each view.
     */
    private ActivityStatisticDetailBinding(CoordinatorLayout rootView, ButtonFooterNew footerView, RecyclerView listRv, CoordinatorLayout mainContainer, SearchToolbarView toolbar) {
        this.rootView = rootView;
        this.footerView = footerView;
        this.listRv = listRv;
        this.mainContainer = mainContainer;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent, so the root's XML layout params are not applied until it is added somewhere.
     */
    public static ActivityStatisticDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStatisticDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent but attach false yields parent-typed layout params without attaching;
        // attachment is then the explicit addView, which fails on a null parent.
        View root = inflater.inflate(R.layout.activity_statistic_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStatisticDetailBinding bind(View rootView) {
        // id is reassigned before every lookup, so on failure it names the first missing child;
        // e.g. with footerView present but listRv missing, id is R.id.listRv and the toolbar is
        // never searched.
        int id = R.id.footerView;
        ButtonFooterNew footerView = (ButtonFooterNew) ViewBindings.findChildViewById(rootView, id);
        if (footerView != null) {
            id = R.id.listRv;
            RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listRv != null) {
                // The root cast doubles as mainContainer; a root of any other type throws
                // ClassCastException.
                CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;
                id = R.id.toolbar;
                SearchToolbarView toolbar = (SearchToolbarView) ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    return new ActivityStatisticDetailBinding((CoordinatorLayout) rootView, footerView, listRv, mainContainer, toolbar);
                }
            }
        }
        // The numeric id is resolved to its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
