/*
 * Gives typed access to the views of the regular-task activity layout so callers need no ID
 * lookups. inflate builds the view tree from that layout and passes its root to bind, which finds
 * each required child by ID and throws if any is absent. The root itself must be a
 * CoordinatorLayout and is returned both by getRoot() and as mainContainer.
 */
package ru.x5.mrm.task.regularTasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.x5.mrm.core.view.ButtonFooter;
import ru.x5.mrm.core.view.EmployeeToolbarView;
import ru.x5.mrm.core.view.TaskStatusHeaderView;
import ru.x5.mrm.task.regularTasks.R;

public final class ActivityRegularTaskBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFooter footerView;

  @NonNull
  public final TaskStatusHeaderView headerView;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final FloatingActionButton openCommentBtn;

  @NonNull
  public final EmployeeToolbarView toolbar;

  private ActivityRegularTaskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFooter footerView, @NonNull TaskStatusHeaderView headerView,
      @NonNull RecyclerView itemsRv, @NonNull CoordinatorLayout mainContainer,
      @NonNull FloatingActionButton openCommentBtn, @NonNull EmployeeToolbarView toolbar) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.itemsRv = itemsRv;
    this.mainContainer = mainContainer;
    this.openCommentBtn = openCommentBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegularTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegularTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater returns the layout's own root, not the
    // parent; attaching is done by hand below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_regular_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegularTaskBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, on breaking out of the block, it still holds the ID of
    // the view that was not found.
    int id;
    missingId: {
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

      // mainContainer is not searched for: the root is cast directly, so a root of another type
      // throws ClassCastException here.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.openCommentBtn;
      FloatingActionButton openCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (openCommentBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EmployeeToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRegularTaskBinding((CoordinatorLayout) rootView, footerView, headerView,
          itemsRv, mainContainer, openCommentBtn, toolbar);
    }
    // Turns the numeric ID into its resource name for the message; if the toolbar is missing, the
    // name ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
