/*
 * Binds the planning tasks details layout. inflate builds the tree without attaching it,
 * optionally adds it to the parent, and passes it to bind. bind resolves the details list,
 * separator and toolbar by id and fails fast on the first one that is absent. As in the other
 * activity binding, the CoordinatorLayout root doubles as mainContainer.
 */
package ru.x5.mrm.planningTasks.databinding;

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

import ru.x5.mrm.planningTasks.R;

public final class ActivityPlanningTasksDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView detailsRv;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPlanningTasksDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView detailsRv, @NonNull CoordinatorLayout mainContainer,
      @NonNull View separator, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailsRv = detailsRv;
    this.mainContainer = mainContainer;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanningTasksDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not turned into layout parameters
    // when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanningTasksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_planning_tasks_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanningTasksDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailsRv;
      // Lookups run in the order detailsRv, separator, toolbar, so when several are missing the
      // exception names only the first of them.
      RecyclerView detailsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (detailsRv == null) {
        break missingId;
      }

      // Unlike the children, mainContainer needs no lookup and no null check, since it is the root
      // cast to CoordinatorLayout.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPlanningTasksDetailsBinding((CoordinatorLayout) rootView, detailsRv,
          mainContainer, separator, toolbar);
    }
    // Reached only by a break, with id still set to the view that was not found; the
    // NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
