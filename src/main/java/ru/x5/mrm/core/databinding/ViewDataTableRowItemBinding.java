/*
 * Binds the view_data_table_row_item layout, a LinearLayout root holding an inner LinearLayout
 * named container and a separator view. Inflating goes through bind, which needs both children and
 * throws a NullPointerException naming whichever one is missing first. Callers get the root
 * through getRoot and reach the two children through the final fields.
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

public final class ViewDataTableRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, so any view type with the separator ID satisfies the lookup.
   */
  @NonNull
  public final View separator;

  private ViewDataTableRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull View separator) {
    this.rootView = rootView;
    this.container = container;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataTableRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataTableRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is handled below, so bind receives the
    // row root itself.
    View root = inflater.inflate(R.layout.view_data_table_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataTableRowItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // container is checked before separator, so a row missing both is reported as missing
    // container.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewDataTableRowItemBinding((LinearLayout) rootView, container, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
