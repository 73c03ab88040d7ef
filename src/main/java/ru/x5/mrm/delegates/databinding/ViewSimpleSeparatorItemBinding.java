/*
 * Wraps the root of view_simple_separator_item, whose binding refers to no children, so bind does
 * no lookups and the object only exposes getRoot.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.x5.mrm.delegates.R;

public final class ViewSimpleSeparatorItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewSimpleSeparatorItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleSeparatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleSeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_simple_separator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleSeparatorItemBinding bind(@NonNull View rootView) {
    // A null root becomes a NullPointerException with the message rootView; any non-null view is
    // accepted whatever its type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSimpleSeparatorItemBinding(rootView);
  }
}
