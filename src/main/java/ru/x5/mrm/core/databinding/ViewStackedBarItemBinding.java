/*
 * Binds the view_stacked_bar_item layout, a LinearLayout root holding a StackedBarChartView and a
 * title TextView. inflate builds the tree and passes the root to bind. bind looks both views up by
 * id and creates the instance only when both are present; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;
import ru.x5.mrm.core.view.stackedBarChart.StackedBarChartView;

public final class ViewStackedBarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StackedBarChartView stackedBarChartView;

  @NonNull
  public final TextView titleTv;

  private ViewStackedBarItemBinding(@NonNull LinearLayout rootView,
      @NonNull StackedBarChartView stackedBarChartView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.stackedBarChartView = stackedBarChartView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStackedBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStackedBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stacked_bar_item, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStackedBarItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.stackedBarChartView;
      // findChildViewById is generic, so the cast to StackedBarChartView happens on this
      // assignment; a view of another class under this id throws ClassCastException.
      StackedBarChartView stackedBarChartView = ViewBindings.findChildViewById(rootView, id);
      if (stackedBarChartView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new ViewStackedBarItemBinding((LinearLayout) rootView, stackedBarChartView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
