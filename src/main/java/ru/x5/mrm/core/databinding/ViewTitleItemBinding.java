/*
 * Binds a layout whose root is itself the title TextView, so bind needs no child lookup and has no
 * missing-view path.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.x5.mrm.core.R;

public final class ViewTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleTv;

  private ViewTitleItemBinding(@NonNull TextView rootView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleItemBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null from arriving at runtime. This explicit check fails with
    // a named message before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleTv and the root are the same TextView, so text set through either field changes one
    // view. A root of any other type fails this cast with a ClassCastException.
    TextView titleTv = (TextView) rootView;

    return new ViewTitleItemBinding((TextView) rootView, titleTv);
  }
}
