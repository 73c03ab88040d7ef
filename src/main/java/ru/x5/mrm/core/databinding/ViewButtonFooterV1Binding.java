/*
 * Binds the view_button_footer_v1 layout and exposes only its LinearLayout root, with no child
 * views bound. bind therefore does no id lookups: it rejects a null root and casts it.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.x5.mrm.core.R;

public final class ViewButtonFooterV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewButtonFooterV1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonFooterV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonFooterV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; addView runs only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.view_button_footer_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonFooterV1Binding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with a null root could be
    // built; failing here gives the message "rootView" at the call site.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException.
    return new ViewButtonFooterV1Binding((LinearLayout) rootView);
  }
}
