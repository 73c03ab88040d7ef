/*
 * Binds the planning tasks list fragment layout, whose FrameLayout root holds a single required
 * RecyclerView. inflate creates the tree and optionally adds it to a parent. bind looks up the
 * list by id and returns the binding, or throws when the list is absent.
 */
package ru.x5.mrm.planningTasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.planningTasks.R;

public final class FragmentPlanningTasksListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView tasksRv;

  private FragmentPlanningTasksListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView tasksRv) {
    this.rootView = rootView;
    this.tasksRv = tasksRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanningTasksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanningTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so a
    // parent must be given whenever it is true.
    View root = inflater.inflate(R.layout.fragment_planning_tasks_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanningTasksListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tasksRv;
      RecyclerView tasksRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tasksRv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the list is found, so a wrong root type shows
      // up here as ClassCastException.
      return new FragmentPlanningTasksListBinding((FrameLayout) rootView, tasksRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
