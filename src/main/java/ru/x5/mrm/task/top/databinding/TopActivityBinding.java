/*
 * Binds the top task screen layout: a CoordinatorLayout root that also serves as mainContainer, a
 * filter row, a LinearLayout filter container, a button footer, a status header, a RecyclerView
 * and an employee toolbar. bind resolves six children by id, skipping mainContainer because it is
 * the root, and only then calls the private constructor. Any absent child ends the process with a
 * NullPointerException naming its id.
 */
package ru.x5.mrm.task.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooter;
import ru.x5.mrm.core.view.EmployeeToolbarView;
import ru.x5.mrm.core.view.FilterRowView;
import ru.x5.mrm.core.view.TaskStatusHeaderView;
import ru.x5.mrm.task.top.R;

public final class TopActivityBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final FilterRowView filter;

    public final LinearLayout filterContainer;

    public final ButtonFooter footerView;

    public final TaskStatusHeaderView headerView;

    public final RecyclerView itemsRv;

    /**
     * Refers to the same object as rootView, so getRoot() and mainContainer are interchangeable.
     */
    public final CoordinatorLayout mainContainer;

    public final EmployeeToolbarView toolbar;

    private TopActivityBinding(CoordinatorLayout rootView, FilterRowView filter,
            LinearLayout filterContainer, ButtonFooter footerView, TaskStatusHeaderView headerView,
            RecyclerView itemsRv, CoordinatorLayout mainContainer, EmployeeToolbarView toolbar) {
        this.rootView = rootView;
        this.filter = filter;
        this.filterContainer = filterContainer;
        this.footerView = footerView;
        this.headerView = headerView;
        this.itemsRv = itemsRv;
        this.mainContainer = mainContainer;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static TopActivityBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static TopActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done here rather than by the inflater so bind always gets the inflated
        // root; true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.top_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopActivityBinding bind(View rootView) {
        int id;
        // id tracks the view being looked up, so breaking out leaves it on the first missing one;
        // the order is alphabetical.
        makeBindingError: {
            id = R.id.filter;
            FilterRowView filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break makeBindingError; }
            id = R.id.filterContainer;
            LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
            if (filterContainer == null) {
                break makeBindingError; }
            id = R.id.footerView;
            ButtonFooter footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break makeBindingError; }
            id = R.id.headerView;
            TaskStatusHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break makeBindingError; }
            id = R.id.itemsRv;
            RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
            if (itemsRv == null) {
                break makeBindingError; }
            // Sits between lookups but is not one: the root itself is cast without a search, so it
            // can never trigger the missing-view error, and a non-CoordinatorLayout root throws
            // ClassCastException here after the first five views were found.
            CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;
            id = R.id.toolbar;
            EmployeeToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break makeBindingError; }
            return new TopActivityBinding((CoordinatorLayout) rootView, filter, filterContainer, footerView, headerView, itemsRv, mainContainer, toolbar);
        }
        // Resolves the id to its package:id/entry name for the message, e.g. id/filterContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
