/*
 * Keeps direct references to the views of the planning task details layout, so callers can fill
 * the task name, date, description and profile block without repeated lookups. Either inflate
 * overload builds the view tree and hands its root to bind, which finds each required child by id
 * and only then calls the private constructor. bind can also wrap a tree inflated elsewhere. A
 * missing view makes bind throw, so a binding is never half filled.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.delegates.R;

public final class ViewPlanningTasksDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTitleTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView descriptionTitleTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView editDateIv;

  @NonNull
  public final View employeeBottomSeparator;

  @NonNull
  public final View employeeTopSeparator;

  @NonNull
  public final ImageView profileAvatarIv;

  @NonNull
  public final LinearLayout profileContainer;

  @NonNull
  public final TextView profileNameTv;

  @NonNull
  public final TextView taskNameTv;

  /**
   * Private so bind is the only caller; it receives views that bind has already checked, so no
   * field is ever null.
   */
  private ViewPlanningTasksDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTitleTv, @NonNull TextView dateTv,
      @NonNull TextView descriptionTitleTv, @NonNull TextView descriptionTv,
      @NonNull ImageView editDateIv, @NonNull View employeeBottomSeparator,
      @NonNull View employeeTopSeparator, @NonNull ImageView profileAvatarIv,
      @NonNull LinearLayout profileContainer, @NonNull TextView profileNameTv,
      @NonNull TextView taskNameTv) {
    this.rootView = rootView;
    this.dateTitleTv = dateTitleTv;
    this.dateTv = dateTv;
    this.descriptionTitleTv = descriptionTitleTv;
    this.descriptionTv = descriptionTv;
    this.editDateIv = editDateIv;
    this.employeeBottomSeparator = employeeBottomSeparator;
    this.employeeTopSeparator = employeeTopSeparator;
    this.profileAvatarIv = profileAvatarIv;
    this.profileContainer = profileContainer;
    this.profileNameTv = profileNameTv;
    this.taskNameTv = taskNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanningTasksDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters on the layout's root element are not resolved, so
    // whoever adds the returned root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanningTasksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout parameters of the right type for the root.
    // Attaching is always left to the step below, so the value here is the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.view_planning_tasks_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanningTasksDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that came
    // back null. Lookups follow field order: if dateTv and taskNameTv were both absent, the error
    // names dateTv.
    missingId: {
      id = R.id.dateTitleTv;
      TextView dateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.descriptionTitleTv;
      TextView descriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.editDateIv;
      ImageView editDateIv = ViewBindings.findChildViewById(rootView, id);
      if (editDateIv == null) {
        break missingId;
      }

      id = R.id.employeeBottomSeparator;
      View employeeBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (employeeBottomSeparator == null) {
        break missingId;
      }

      id = R.id.employeeTopSeparator;
      View employeeTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (employeeTopSeparator == null) {
        break missingId;
      }

      id = R.id.profileAvatarIv;
      ImageView profileAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarIv == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      LinearLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profileNameTv;
      TextView profileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTv == null) {
        break missingId;
      }

      id = R.id.taskNameTv;
      TextView taskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ViewPlanningTasksDetailsBinding((ConstraintLayout) rootView, dateTitleTv, dateTv,
          descriptionTitleTv, descriptionTv, editDateIv, employeeBottomSeparator,
          employeeTopSeparator, profileAvatarIv, profileContainer, profileNameTv, taskNameTv);
    }
    // getResourceName yields the full package:id/entry name, such as one ending in id/dateTv, so
    // the message shows the view's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
