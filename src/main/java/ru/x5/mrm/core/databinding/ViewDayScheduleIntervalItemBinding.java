/*
 * Binds the view_day_schedule_interval_item layout, a ConstraintLayout holding a background view,
 * clock and expand images, an interval text, a points LinearLayout with a RecyclerView, and a
 * title ConstraintLayout with its text. Both inflate overloads inflate the layout and pass the
 * root to bind. bind resolves all eight children in field order and only then runs the private
 * constructor. As soon as one lookup returns null, bind stops and throws a NullPointerException
 * with that ID's resource name.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewDayScheduleIntervalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view type that carries the bg ID.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView clockIv;

  @NonNull
  public final ImageView expandButtonIv;

  @NonNull
  public final TextView intervalTv;

  @NonNull
  public final LinearLayout pointsContainer;

  @NonNull
  public final RecyclerView pointsRv;

  /**
   * A nested ConstraintLayout, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; every argument is a child that bind has already found to be non-null.
   */
  private ViewDayScheduleIntervalItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView clockIv, @NonNull ImageView expandButtonIv, @NonNull TextView intervalTv,
      @NonNull LinearLayout pointsContainer, @NonNull RecyclerView pointsRv,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.clockIv = clockIv;
    this.expandButtonIv = expandButtonIv;
    this.intervalTv = intervalTv;
    this.pointsContainer = pointsContainer;
    this.pointsRv = pointsRv;
    this.titleContainer = titleContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayScheduleIntervalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated item detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDayScheduleIntervalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards, so bind is given
    // the item's root whether or not it is attached.
    View root = inflater.inflate(R.layout.view_day_schedule_interval_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayScheduleIntervalItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Lookups run bg, clockIv, expandButtonIv, intervalTv, pointsContainer, pointsRv,
    // titleContainer, titleTv. If pointsRv is the first missing child, the first five succeed and
    // id holds R.id.pointsRv at the throw.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.clockIv;
      ImageView clockIv = ViewBindings.findChildViewById(rootView, id);
      if (clockIv == null) {
        break missingId;
      }

      id = R.id.expandButtonIv;
      ImageView expandButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (expandButtonIv == null) {
        break missingId;
      }

      id = R.id.intervalTv;
      TextView intervalTv = ViewBindings.findChildViewById(rootView, id);
      if (intervalTv == null) {
        break missingId;
      }

      id = R.id.pointsContainer;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.pointsRv;
      RecyclerView pointsRv = ViewBindings.findChildViewById(rootView, id);
      if (pointsRv == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewDayScheduleIntervalItemBinding((ConstraintLayout) rootView, bg, clockIv,
          expandButtonIv, intervalTv, pointsContainer, pointsRv, titleContainer, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
