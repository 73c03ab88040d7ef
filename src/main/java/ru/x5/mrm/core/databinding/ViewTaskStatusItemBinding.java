/*
 * Wraps the view tree of the task status item layout, exposing its root ConstraintLayout and five
 * TextViews as final fields. Callers either inflate the layout through an inflate overload or pass
 * an already inflated view to bind. Both routes end in bind, which looks up every child by id. It
 * builds the binding only when all five are found, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewTaskStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView instructionTv;

  @NonNull
  public final TextView shortDescriptionTv;

  @NonNull
  public final TextView statusDescriptionTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView taskNumberTv;

  private ViewTaskStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView instructionTv, @NonNull TextView shortDescriptionTv,
      @NonNull TextView statusDescriptionTv, @NonNull TextView statusTv,
      @NonNull TextView taskNumberTv) {
    this.rootView = rootView;
    this.instructionTv = instructionTv;
    this.shortDescriptionTv = shortDescriptionTv;
    this.statusDescriptionTv = statusDescriptionTv;
    this.statusTv = statusTv;
    this.taskNumberTv = taskNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params from it. Attaching is
    // left to the check below, so passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_task_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskStatusItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first absence. For example, if instructionTv is
    // found but shortDescriptionTv is not, id still holds R.id.shortDescriptionTv and that name
    // goes into the message.
    missingId: {
      id = R.id.instructionTv;
      TextView instructionTv = ViewBindings.findChildViewById(rootView, id);
      if (instructionTv == null) {
        break missingId;
      }

      id = R.id.shortDescriptionTv;
      TextView shortDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionTv == null) {
        break missingId;
      }

      id = R.id.statusDescriptionTv;
      TextView statusDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (statusDescriptionTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.taskNumberTv;
      TextView taskNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNumberTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the root to be a
      // ConstraintLayout; any other type throws a ClassCastException here.
      return new ViewTaskStatusItemBinding((ConstraintLayout) rootView, instructionTv,
          shortDescriptionTv, statusDescriptionTv, statusTv, taskNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
