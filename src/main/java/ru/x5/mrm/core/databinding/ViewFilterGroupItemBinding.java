/*
 * Binds the filter group item layout, a LinearLayout root holding one FilterRowView. inflate loads
 * the layout and calls bind, which finds the filter child and throws a NullPointerException with
 * its resource name if it is absent.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;
import ru.x5.mrm.core.view.FilterRowView;

public final class ViewFilterGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterRowView filter;

  private ViewFilterGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull FilterRowView filter) {
    this.rootView = rootView;
    this.filter = filter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attachment happens only through addView when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_filter_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter;
      FilterRowView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root and throws ClassCastException otherwise; that
      // root is what getRoot returns.
      return new ViewFilterGroupItemBinding((LinearLayout) rootView, filter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
