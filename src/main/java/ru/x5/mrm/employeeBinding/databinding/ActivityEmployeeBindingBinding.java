/*
 * Binds the activity_employee_binding layout: an employee list, a footer, a search toolbar and a
 * CoordinatorLayout root. The inflate overloads build the tree and call bind. bind resolves
 * employeesRv, footerView and toolbar by id in that order and stops at the first one absent,
 * naming it in a NullPointerException. When all three are found, the root is stored both as
 * rootView and as mainContainer.
 */
package ru.x5.mrm.employeeBinding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooter;
import ru.x5.mrm.core.view.SearchToolbarView;
import ru.x5.mrm.employeeBinding.R;

public final class ActivityEmployeeBindingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView employeesRv;

  @NonNull
  public final ButtonFooter footerView;

  /**
   * This is the cast root itself, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final SearchToolbarView toolbar;

  private ActivityEmployeeBindingBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final RecyclerView employeesRv, @NonNull final ButtonFooter footerView,
      @NonNull final CoordinatorLayout mainContainer, @NonNull final SearchToolbarView toolbar) {
    this.rootView = rootView;
    this.employeesRv = employeesRv;
    this.footerView = footerView;
    this.mainContainer = mainContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeBindingBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeBindingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. If
    // attachToParent is true, parent must be non-null for addView.
    final View root = inflater.inflate(R.layout.activity_employee_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeBindingBinding bind(@NonNull final View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // The order is employeesRv, footerView, toolbar. For example, if footerView and toolbar are
    // both absent, id ends as footerView's and only that name is reported.
    missingId: {
      id = R.id.employeesRv;
      final RecyclerView employeesRv = ViewBindings.findChildViewById(rootView, id);
      if (employeesRv == null) {
        break missingId;
      }
      id = R.id.footerView;
      final ButtonFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // The cast sits after two lookups, so a missing employeesRv or footerView is reported before
      // a non-CoordinatorLayout root fails here.
      final CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;
      id = R.id.toolbar;
      // findChildViewById infers SearchToolbarView from this declaration, so a view of another
      // type under this id fails with a cast error, not the missing-view message.
      final SearchToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      return new ActivityEmployeeBindingBinding((CoordinatorLayout) rootView, employeesRv,
          footerView, mainContainer, toolbar);
    }
    // The reported text is the full resource name of whichever id was current at the break.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
