/*
 * Binds the store task card layout. It inflates R.layout.view_store_task_item and resolves a
 * deadline view, a countdown timer, a priority view, two images, three text views and an optional
 * guideline from a MaterialCardView root. bind runs the lookups in field order and throws at the
 * first missing required view. The guideline is the one field that may be null. Both inflate
 * overloads return the result of bind.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.R;
import ru.x5.mrm.core.view.DeadLineTextView;
import ru.x5.mrm.core.view.DownTimerView;
import ru.x5.mrm.core.view.PriorityView;

public final class ViewStoreTaskItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final DeadLineTextView deadlineTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView employeeIconIv;

  @NonNull
  public final TextView employeeNameTv;

  /**
   * Only this field may be null, because bind stores whatever the lookup returned; callers must
   * check it before use, while the other eight views are guaranteed.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final PriorityView priorityView;

  @NonNull
  public final DownTimerView timerTv;

  @NonNull
  public final TextView titleTv;

  private ViewStoreTaskItemBinding(@NonNull MaterialCardView rootView,
      @NonNull DeadLineTextView deadlineTv, @NonNull TextView descriptionTv,
      @NonNull ImageView employeeIconIv, @NonNull TextView employeeNameTv,
      @Nullable Guideline guideline, @NonNull ImageView iconIv,
      @NonNull PriorityView priorityView, @NonNull DownTimerView timerTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.deadlineTv = deadlineTv;
    this.descriptionTv = descriptionTv;
    this.employeeIconIv = employeeIconIv;
    this.employeeNameTv = employeeNameTv;
    this.guideline = guideline;
    this.iconIv = iconIv;
    this.priorityView = priorityView;
    this.timerTv = timerTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the card root; when attaching, parent still provides
    // layout params during inflation.
    View root = inflater.inflate(R.layout.view_store_task_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreTaskItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    // Every required lookup sets id first, so a break reports the view that was just searched. If
    // several required views are missing, only the earliest in field order is named.
    missingId: {
      id = R.id.deadlineTv;
      // The generic lookup result is cast to DeadLineTextView at this assignment, so a view with
      // this id but another class throws ClassCastException rather than the missing-view error.
      DeadLineTextView deadlineTv = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.employeeIconIv;
      ImageView employeeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (employeeIconIv == null) {
        break missingId;
      }

      id = R.id.employeeNameTv;
      TextView employeeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTv == null) {
        break missingId;
      }

      // The guideline is optional, so it may be null.
      id = R.id.guideline;
      // There is no null check here, so a later break can never name the guideline, because id is
      // overwritten by the next step.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.priorityView;
      PriorityView priorityView = ViewBindings.findChildViewById(rootView, id);
      if (priorityView == null) {
        break missingId;
      }

      id = R.id.timerTv;
      DownTimerView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // guideline is passed through as found, possibly null, and the root cast throws
      // ClassCastException if the card is not a MaterialCardView.
      return new ViewStoreTaskItemBinding((MaterialCardView) rootView, deadlineTv, descriptionTv,
          employeeIconIv, employeeNameTv, guideline, iconIv, priorityView, timerTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
