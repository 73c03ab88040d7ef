/*
 * Turns the equipment task layout into a typed object holding its CoordinatorLayout root, button
 * footer, status header, RecyclerView and employee toolbar. Both inflate overloads build the view
 * tree and pass it to bind. bind finds each child by id and constructs the binding only when all
 * four exist, so no field of a returned instance is null.
 */
package ru.x5.mrm.task.shopEquipmentTask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooter;
import ru.x5.mrm.core.view.EmployeeToolbarView;
import ru.x5.mrm.core.view.TaskStatusHeaderView;
import ru.x5.mrm.task.shopEquipmentTask.R;

public final class ActivityEquipmentTaskBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final ButtonFooter footerView;

    public final TaskStatusHeaderView headerView;

    public final RecyclerView itemsRv;

    public final EmployeeToolbarView toolbar;

    private ActivityEquipmentTaskBinding(CoordinatorLayout rootView, ButtonFooter footerView,
            TaskStatusHeaderView headerView, RecyclerView itemsRv, EmployeeToolbarView toolbar) {
        this.rootView = rootView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.itemsRv = itemsRv;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEquipmentTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEquipmentTaskBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and adds the root by hand, so the inflated root, not the
        // parent, is what reaches bind; passing true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_equipment_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEquipmentTaskBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so a null result breaks out of this block with id naming
        // the first missing view; the checks run in alphabetical order of id name.
        makeBindingError: {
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
            id = R.id.toolbar;
            EmployeeToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break makeBindingError; }
            // The root cast comes only after all lookups succeed, so a missing child is reported
            // before a non-CoordinatorLayout root would raise ClassCastException.
            return (new ActivityEquipmentTaskBinding((CoordinatorLayout) rootView, footerView, headerView, itemsRv, toolbar));
        }
        // The name has the form package:id/entry, so a missing toolbar yields a message ending in
        // id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
