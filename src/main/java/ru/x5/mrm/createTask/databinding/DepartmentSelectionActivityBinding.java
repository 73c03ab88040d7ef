/*
 * Binds department_selection_activity: a CoordinatorLayout root with a ButtonFooter, a
 * RecyclerView and a Toolbar. Both inflate overloads end in bind. bind resolves footerView, then
 * itemsRv, then toolbar by id, and then either returns a complete binding or throws for the first
 * id it does not find.
 */
package ru.x5.mrm.createTask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooter;
import ru.x5.mrm.createTask.R;

public final class DepartmentSelectionActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFooter footerView;

  @NonNull
  public final RecyclerView itemsRv;

  /**
   * This holds the same object as rootView, because bind assigns the root to it rather than
   * searching for a child.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final Toolbar toolbar;

  private DepartmentSelectionActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFooter footerView, @NonNull RecyclerView itemsRv,
      @NonNull CoordinatorLayout mainContainer, @NonNull Toolbar toolbar) {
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
  public static DepartmentSelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the inflated root. The manual addView
    // below dereferences parent, which must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.department_selection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentSelectionActivityBinding bind(@NonNull View rootView) {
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

      // No lookup or null check is needed here, since the root is already known. The cast fails
      // unless the root is a CoordinatorLayout.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor is reached only if footerView, itemsRv and toolbar were all found.
      return new DepartmentSelectionActivityBinding((CoordinatorLayout) rootView, footerView,
          itemsRv, mainContainer, toolbar);
    }
    // id still holds the id of the lookup that returned null, and it is turned into a readable
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
