/*
 * Binds employee_selection_activity, a CoordinatorLayout root containing a ButtonFooter, a
 * RecyclerView and a SearchToolbarView. inflate builds the tree and forwards its root to bind.
 * bind resolves footerView, itemsRv and toolbar by id, reuses the root as mainContainer, and
 * throws for the first child it cannot find.
 */
package ru.x5.mrm.createTask.databinding;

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
import ru.x5.mrm.createTask.R;

public final class EmployeeSelectionActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFooter footerView;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final CoordinatorLayout mainContainer;

  /**
   * The toolbar field here is a SearchToolbarView, so the view under the toolbar id must be of
   * that type.
   */
  @NonNull
  public final SearchToolbarView toolbar;

  private EmployeeSelectionActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFooter footerView, @NonNull RecyclerView itemsRv,
      @NonNull CoordinatorLayout mainContainer, @NonNull SearchToolbarView toolbar) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.itemsRv = itemsRv;
    this.mainContainer = mainContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeSelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflated root rather than the parent is returned and then
    // bound. A true attachToParent adds it to parent afterwards and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.employee_selection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeSelectionActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footerView;
      ButtonFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      // The root view is reused as mainContainer without any search, so this step cannot fail the
      // null check. Only the cast can fail, if the root is not a CoordinatorLayout.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      SearchToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new EmployeeSelectionActivityBinding((CoordinatorLayout) rootView, footerView,
          itemsRv, mainContainer, toolbar);
    }
    // The exception names the last id assigned before the break, which is the first of footerView,
    // itemsRv and toolbar that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
