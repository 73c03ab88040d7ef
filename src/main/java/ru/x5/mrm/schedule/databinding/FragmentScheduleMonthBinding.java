/*
 * Binds the month schedule fragment layout: a calendar view, a vacation label and a vacation value
 * text. inflate creates the view tree without letting the inflater attach it, adds the root to the
 * parent only on request, then calls bind. bind finds each child by ID in a fixed order and throws
 * NullPointerException naming the first one missing. The root is kept as a plain View, so no cast
 * is made and any root type is accepted.
 */
package ru.x5.mrm.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendarview.CalendarView;

import ru.x5.mrm.schedule.R;

public final class FragmentScheduleMonthBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CalendarView scheduleCalendar;

  @NonNull
  public final TextView scheduleVacation;

  @NonNull
  public final TextView scheduleVacationValue;

  private FragmentScheduleMonthBinding(@NonNull View rootView,
      @NonNull CalendarView scheduleCalendar, @NonNull TextView scheduleVacation,
      @NonNull TextView scheduleVacationValue) {
    this.rootView = rootView;
    this.scheduleCalendar = scheduleCalendar;
    this.scheduleVacation = scheduleVacation;
    this.scheduleVacationValue = scheduleVacationValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false; otherwise parent.addView below
    // throws.
    View root = inflater.inflate(R.layout.fragment_schedule_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleMonthBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as calendar, then label, then value. If the calendar is present but the label is
    // missing, the block exits with id equal to R.id.scheduleVacation, and the value view is never
    // searched.
    missingId: {
      id = R.id.scheduleCalendar;
      CalendarView scheduleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCalendar == null) {
        break missingId;
      }

      id = R.id.scheduleVacation;
      TextView scheduleVacation = ViewBindings.findChildViewById(rootView, id);
      if (scheduleVacation == null) {
        break missingId;
      }

      id = R.id.scheduleVacationValue;
      TextView scheduleVacationValue = ViewBindings.findChildViewById(rootView, id);
      if (scheduleVacationValue == null) {
        break missingId;
      }

      return new FragmentScheduleMonthBinding(rootView, scheduleCalendar, scheduleVacation,
          scheduleVacationValue);
    }
    // getResourceName turns the int ID into its full resource name for the message, so it runs
    // only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
