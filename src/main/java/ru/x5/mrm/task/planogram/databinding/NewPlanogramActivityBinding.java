/*
 * Gives typed access to the views of the new_planogram_activity layout, whose root is a
 * CoordinatorLayout. Both inflate methods converge on bind, which takes the root as the
 * coordinator, finds each remaining child by ID and passes them all to the private constructor.
 * Callers either inflate through this class or bind a root they already hold.
 */
package ru.x5.mrm.task.planogram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooter;
import ru.x5.mrm.core.view.EmployeeToolbarView;
import ru.x5.mrm.core.view.FilterRowView;
import ru.x5.mrm.core.view.TaskStatusHeaderView;
import ru.x5.mrm.task.planogram.R;

public final class NewPlanogramActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, exposed a second time under a public name. It is set by a cast in
   * bind, not by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FilterRowView filter;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ButtonFooter footerView;

  @NonNull
  public final TaskStatusHeaderView headerView;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final EmployeeToolbarView toolbar;

  private NewPlanogramActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FilterRowView filter,
      @NonNull LinearLayout filterContainer, @NonNull ButtonFooter footerView,
      @NonNull TaskStatusHeaderView headerView, @NonNull RecyclerView itemsRv,
      @NonNull EmployeeToolbarView toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.filter = filter;
    this.filterContainer = filterContainer;
    this.footerView = footerView;
    this.headerView = headerView;
    this.itemsRv = itemsRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPlanogramActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPlanogramActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root. Attachment is done by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_planogram_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPlanogramActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException even when every child exists.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.filter;
      FilterRowView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.footerView;
      ButtonFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.headerView;
      TaskStatusHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EmployeeToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new NewPlanogramActivityBinding((CoordinatorLayout) rootView, coordinatorLayout, filter,
          filterContainer, footerView, headerView, itemsRv, toolbar);
    }
    // Names the first missing child in lookup order, filter through toolbar, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
