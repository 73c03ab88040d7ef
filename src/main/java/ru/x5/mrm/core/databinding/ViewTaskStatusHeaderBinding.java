/*
 * Binds the task status header, a LinearLayoutCompat holding a deadline view, a priority view, a
 * task icon and a countdown timer. It inflates R.layout.view_task_status_header and resolves the
 * four views in bind. bind throws at the first missing view, so an instance always carries all
 * four. Callers update the custom views through the public fields and place the header through
 * getRoot.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;
import ru.x5.mrm.core.view.DeadLineTextView;
import ru.x5.mrm.core.view.DownTimerView;
import ru.x5.mrm.core.view.PriorityView;

public final class ViewTaskStatusHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DeadLineTextView deadlineView;

  @NonNull
  public final PriorityView priorityView;

  @NonNull
  public final ImageView taskIconIv;

  @NonNull
  public final DownTimerView timerView;

  private ViewTaskStatusHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DeadLineTextView deadlineView, @NonNull PriorityView priorityView,
      @NonNull ImageView taskIconIv, @NonNull DownTimerView timerView) {
    this.rootView = rootView;
    this.deadlineView = deadlineView;
    this.priorityView = priorityView;
    this.taskIconIv = taskIconIv;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskStatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the header root, not parent, is what bind receives and casts.
    View root = inflater.inflate(R.layout.view_task_status_header, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskStatusHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order with id set just before each one. For example, if only taskIconIv
    // is missing, deadlineView and priorityView pass and the message names taskIconIv.
    missingId: {
      id = R.id.deadlineView;
      // The result is cast to DeadLineTextView on assignment, so a different view class under this
      // id throws ClassCastException rather than the missing-view error; the same holds for
      // PriorityView and DownTimerView below.
      DeadLineTextView deadlineView = ViewBindings.findChildViewById(rootView, id);
      if (deadlineView == null) {
        break missingId;
      }

      id = R.id.priorityView;
      PriorityView priorityView = ViewBindings.findChildViewById(rootView, id);
      if (priorityView == null) {
        break missingId;
      }

      id = R.id.taskIconIv;
      ImageView taskIconIv = ViewBindings.findChildViewById(rootView, id);
      if (taskIconIv == null) {
        break missingId;
      }

      id = R.id.timerView;
      DownTimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the header's top view is not a
      // LinearLayoutCompat.
      return new ViewTaskStatusHeaderBinding((LinearLayoutCompat) rootView, deadlineView,
          priorityView, taskIconIv, timerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
