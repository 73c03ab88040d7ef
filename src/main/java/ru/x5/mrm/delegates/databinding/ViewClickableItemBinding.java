/*
 * Wraps the view_clickable_item layout, whose root is itself a ClickableView with no child views
 * to look up, so bind only casts the root and stores it.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.x5.mrm.core.view.ClickableView;
import ru.x5.mrm.delegates.R;

public final class ViewClickableItemBinding implements ViewBinding {
  @NonNull
  private final ClickableView rootView;

  private ViewClickableItemBinding(@NonNull ClickableView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ClickableView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below; parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_clickable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClickableItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and a cast lets null through, so without this check a
    // null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type raises ClassCastException.
    return new ViewClickableItemBinding((ClickableView) rootView);
  }
}
