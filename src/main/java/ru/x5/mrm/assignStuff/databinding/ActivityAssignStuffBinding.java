/*
 * Binds the views of the assign-stuff activity layout to typed fields, so callers can reach the
 * footer, employee list, header and search toolbar without repeated lookups. Callers either use an
 * inflate overload, which inflates the layout and then calls bind, or pass an already inflated
 * root straight to bind. bind finds each child by id and builds a holder whose fields are all
 * final. The root view is stored twice, as rootView and as mainContainer.
 */
package ru.x5.mrm.assignStuff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.assignStuff.R;
import ru.x5.mrm.core.view.ButtonFooter;
import ru.x5.mrm.core.view.SearchToolbarView;
import ru.x5.mrm.core.view.TaskStatusHeaderView;

public final class ActivityAssignStuffBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFooter assignFooter;

  @NonNull
  public final RecyclerView employeesRv;

  @NonNull
  public final TaskStatusHeaderView headerView;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final SearchToolbarView toolbar;

  private ActivityAssignStuffBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFooter assignFooter, @NonNull RecyclerView employeesRv,
      @NonNull TaskStatusHeaderView headerView, @NonNull CoordinatorLayout mainContainer,
      @NonNull SearchToolbarView toolbar) {
    this.rootView = rootView;
    this.assignFooter = assignFooter;
    this.employeesRv = employeesRv;
    this.headerView = headerView;
    this.mainContainer = mainContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignStuffBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root is not attached to anything and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignStuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. When
    // attachToParent is true, parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.activity_assign_stuff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignStuffBinding bind(@NonNull View rootView) {
    // Any missing child view ends up at the exception below with its id.
    int id;
    // Each lookup sets id before it can break out, so the id reported is the first missing one,
    // checked in the order footer, list, header, toolbar.
    missingId: {
      id = R.id.assignFooter;
      ButtonFooter assignFooter = (ButtonFooter) ViewBindings.findChildViewById(rootView, id);
      if (assignFooter == null) {
        break missingId;
      }

      id = R.id.employeesRv;
      RecyclerView employeesRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (employeesRv == null) {
        break missingId;
      }

      id = R.id.headerView;
      TaskStatusHeaderView headerView =
          (TaskStatusHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast, so rootView must be a CoordinatorLayout or a
      // ClassCastException is thrown.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      SearchToolbarView toolbar = (SearchToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAssignStuffBinding((CoordinatorLayout) rootView, assignFooter,
          employeesRv, headerView, mainContainer, toolbar);
    }
    // Turns the numeric id into its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
