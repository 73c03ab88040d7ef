/*
 * Binds the activity_reassign layout: a CoordinatorLayout root holding an employee RecyclerView, a
 * TaskStatusHeaderView, a ButtonFooter, a description TextView and a SearchToolbarView. inflate
 * creates the views and hands the root to bind. bind resolves each child by id in field order and
 * throws with the resource name of the first one not found. mainContainer is not looked up: it is
 * the root view itself, so getRoot() and mainContainer return the same object.
 */
package ru.x5.mrm.reassign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooter;
import ru.x5.mrm.core.view.SearchToolbarView;
import ru.x5.mrm.core.view.TaskStatusHeaderView;
import ru.x5.mrm.reassign.R;

public final class ActivityReassignBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView employeesRv;

  @NonNull
  public final TaskStatusHeaderView headerView;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final ButtonFooter reassignFooter;

  @NonNull
  public final TextView taskDescriptionTv;

  @NonNull
  public final SearchToolbarView toolbar;

  private ActivityReassignBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView employeesRv, @NonNull TaskStatusHeaderView headerView,
      @NonNull CoordinatorLayout mainContainer, @NonNull ButtonFooter reassignFooter,
      @NonNull TextView taskDescriptionTv, @NonNull SearchToolbarView toolbar) {
    this.rootView = rootView;
    this.employeesRv = employeesRv;
    this.headerView = headerView;
    this.mainContainer = mainContainer;
    this.reassignFooter = reassignFooter;
    this.taskDescriptionTv = taskDescriptionTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReassignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReassignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_reassign, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReassignBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id. A null result breaks out with id naming that view, and the
    // missing-view exception is thrown after the block.
    missingId: {
      id = R.id.employeesRv;
      RecyclerView employeesRv = ViewBindings.findChildViewById(rootView, id);
      if (employeesRv == null) {
        break missingId;
      }

      id = R.id.headerView;
      TaskStatusHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The root itself serves as mainContainer, so no id is set or checked for it. A root that is
      // not a CoordinatorLayout fails here with ClassCastException rather than with the
      // missing-view exception.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.reassignFooter;
      ButtonFooter reassignFooter = ViewBindings.findChildViewById(rootView, id);
      if (reassignFooter == null) {
        break missingId;
      }

      id = R.id.taskDescriptionTv;
      TextView taskDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (taskDescriptionTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SearchToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityReassignBinding((CoordinatorLayout) rootView, employeesRv, headerView,
          mainContainer, reassignFooter, taskDescriptionTv, toolbar);
    }
    // Example: if employeesRv and headerView are found but reassignFooter is not, id was last set
    // to R.id.reassignFooter, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
