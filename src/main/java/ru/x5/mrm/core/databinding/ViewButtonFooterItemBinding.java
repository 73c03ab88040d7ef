/*
 * Wraps the view_button_footer_item layout, whose root view is itself a single AppCompatButton, so
 * callers get that button as a typed field. Both inflate overloads end in bind, which does no
 * child lookup and only casts the root, so rootView and footerBtn always refer to the same object.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.x5.mrm.core.R;

public final class ViewButtonFooterItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton footerBtn;

  private ViewButtonFooterItemBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton footerBtn) {
    this.rootView = rootView;
    this.footerBtn = footerBtn;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container layout params are applied and nothing is attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the button itself; attaching is done by
    // hand below, and a true attachToParent with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.view_button_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonFooterItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button, so a root of any other view type fails here with ClassCastException.
    AppCompatButton footerBtn = (AppCompatButton) rootView;

    return new ViewButtonFooterItemBinding((AppCompatButton) rootView, footerBtn);
  }
}
