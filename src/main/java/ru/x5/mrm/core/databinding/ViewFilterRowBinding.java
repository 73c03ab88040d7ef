/*
 * Binds the view_filter_row layout, whose root is a HorizontalScrollView, to a typed holder that
 * exposes its MaterialButtonToggleGroup. Both inflate overloads end in bind, which looks the group
 * up by ID and either builds the holder or throws an exception naming the missing ID.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;

import ru.x5.mrm.core.R;

public final class ViewFilterRowBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Found by R.id.group under the root; bind refuses to build the holder when it is absent, so
   * this field is never null.
   */
  @NonNull
  public final MaterialButtonToggleGroup group;

  private ViewFilterRowBinding(@NonNull HorizontalScrollView rootView,
      @NonNull MaterialButtonToggleGroup group) {
    this.rootView = rootView;
    this.group = group;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no parent to turn them into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so inflate returns the
    // new root itself rather than the parent, and addView attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterRowBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    missingId: {
      id = R.id.group;
      MaterialButtonToggleGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a
      // HorizontalScrollView.
      return new ViewFilterRowBinding((HorizontalScrollView) rootView, group);
    }
    // Reached only through the break, with id still holding R.id.group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
