/*
 * Binds the layout of a single schedule day cell, which has four required views (day text, start
 * hours, end hours, vacation image) and three optional ones (a guideline, a dash text and a time
 * container). inflate creates the tree, optionally attaches it to the parent, and calls bind. bind
 * looks up all seven IDs in declaration order. It jumps to the error path only when a required
 * view is missing, so optional fields may hold null and callers must check them before use. The
 * root stays a plain View, with no cast.
 */
package ru.x5.mrm.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.schedule.R;

public final class ScheduleDayLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout has no view with this ID; bind stores the lookup result
   * unchecked.
   */
  @Nullable
  public final Guideline guideline3;

  @Nullable
  public final TextView scheduleDash;

  @NonNull
  public final TextView scheduleDay;

  @NonNull
  public final TextView scheduleEndHours;

  @NonNull
  public final TextView scheduleStartHours;

  /**
   * Null when the layout lacks this container, so code that hides or fills it must test for null
   * first.
   */
  @Nullable
  public final LinearLayout scheduleTimeContainer;

  @NonNull
  public final ImageView scheduleVacationImg;

  private ScheduleDayLayoutBinding(@NonNull View rootView, @Nullable Guideline guideline3,
      @Nullable TextView scheduleDash, @NonNull TextView scheduleDay,
      @NonNull TextView scheduleEndHours, @NonNull TextView scheduleStartHours,
      @Nullable LinearLayout scheduleTimeContainer, @NonNull ImageView scheduleVacationImg) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.scheduleDash = scheduleDash;
    this.scheduleDay = scheduleDay;
    this.scheduleEndHours = scheduleEndHours;
    this.scheduleStartHours = scheduleStartHours;
    this.scheduleTimeContainer = scheduleTimeContainer;
    this.scheduleVacationImg = scheduleVacationImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDayLayoutBinding bind(@NonNull View rootView) {
    // guideline3, scheduleDash and scheduleTimeContainer are optional views
    int id;
    // id is overwritten by every lookup, optional ones included, but the block is left only after
    // a required lookup fails, so the message always names a required view. For example, with
    // scheduleTimeContainer missing and scheduleVacationImg present, binding succeeds and the
    // container field is null.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);

      // There is no null check here, so a missing dash is not an error and is carried to the
      // constructor as null.
      id = R.id.scheduleDash;
      TextView scheduleDash = ViewBindings.findChildViewById(rootView, id);

      id = R.id.scheduleDay;
      TextView scheduleDay = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDay == null) {
        break missingId;
      }

      id = R.id.scheduleEndHours;
      TextView scheduleEndHours = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEndHours == null) {
        break missingId;
      }

      id = R.id.scheduleStartHours;
      TextView scheduleStartHours = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStartHours == null) {
        break missingId;
      }

      // Like the dash, this lookup may yield null, and bind keeps going to the vacation image.
      id = R.id.scheduleTimeContainer;
      LinearLayout scheduleTimeContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.scheduleVacationImg;
      ImageView scheduleVacationImg = ViewBindings.findChildViewById(rootView, id);
      if (scheduleVacationImg == null) {
        break missingId;
      }

      // Only the three optional positions can receive null here; every required argument has
      // passed its check above.
      return new ScheduleDayLayoutBinding(rootView, guideline3, scheduleDash, scheduleDay,
          scheduleEndHours, scheduleStartHours, scheduleTimeContainer, scheduleVacationImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
