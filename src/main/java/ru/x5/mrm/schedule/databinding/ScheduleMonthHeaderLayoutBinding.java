/*
 * Binds the month header layout, a LinearLayout whose only bound child is the month name text.
 * inflate creates the tree, attaches it to the parent only on request, then calls bind, which
 * requires the month name view and throws NullPointerException with its resource name if it is
 * absent.
 */
package ru.x5.mrm.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.schedule.R;

public final class ScheduleMonthHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthName;

  private ScheduleMonthHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView monthName) {
    this.rootView = rootView;
    this.monthName = monthName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleMonthHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleMonthHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_month_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleMonthHeaderLayoutBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block is needed: this one variable serves as both
    // the lookup ID and the ID reported in the error.
    int missingId = R.id.monthName;
    TextView monthName = ViewBindings.findChildViewById(rootView, missingId);
    if (monthName == null) {
      String missingIdName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingIdName));
    }

    // The cast assumes the layout root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new ScheduleMonthHeaderLayoutBinding((LinearLayout) rootView, monthName);
  }
}
