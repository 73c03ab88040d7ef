/*
 * Binds the view_stacked_bar_chart layout, whose root is a LinearLayout, to its chart container,
 * its text container and the two TextViews maxValueTv and minValueTv. inflate creates the view
 * tree and passes its root to bind. bind looks up the four ids in turn and creates the instance
 * only when all are found. On the first missing id it throws a NullPointerException naming that
 * id, and a root that is not a LinearLayout fails the cast with ClassCastException.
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

public final class ViewStackedBarChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chartContainer;

  @NonNull
  public final TextView maxValueTv;

  @NonNull
  public final TextView minValueTv;

  @NonNull
  public final LinearLayout textContainer;

  private ViewStackedBarChartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chartContainer, @NonNull TextView maxValueTv,
      @NonNull TextView minValueTv, @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.maxValueTv = maxValueTv;
    this.minValueTv = minValueTv;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStackedBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStackedBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root; attachment, when asked, follows by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_stacked_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStackedBarChartBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    // chartContainer is tried first and textContainer last, so a layout missing only textContainer
    // runs three successful lookups before failing.
    missingId: {
      id = R.id.chartContainer;
      LinearLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.maxValueTv;
      TextView maxValueTv = ViewBindings.findChildViewById(rootView, id);
      if (maxValueTv == null) {
        break missingId;
      }

      id = R.id.minValueTv;
      TextView minValueTv = ViewBindings.findChildViewById(rootView, id);
      if (minValueTv == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      return new ViewStackedBarChartBinding((LinearLayout) rootView, chartContainer, maxValueTv,
          minValueTv, textContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
