/*
 * Inflates or binds the view_dialog_double_btn_footer_v1 layout, whose root is a LinearLayout, and
 * keeps that root and its two MaterialButtons as final fields. The inflate overloads delegate to
 * bind, which returns a holder only when both buttons are found under the root. Otherwise it
 * throws with the missing ID's resource name.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.x5.mrm.core.R;

@Keep
public final class ViewDialogDoubleBtnFooterV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton firstBtn;

  @NonNull
  public final MaterialButton secondBtn;

  private ViewDialogDoubleBtnFooterV1Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton firstBtn, @NonNull MaterialButton secondBtn) {
    this.rootView = rootView;
    this.firstBtn = firstBtn;
    this.secondBtn = secondBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewDialogDoubleBtnFooterV1Binding inflate(LayoutInflater inflater) {
    // With no parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ViewDialogDoubleBtnFooterV1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_double_btn_footer_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDialogDoubleBtnFooterV1Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // first_btn is checked before second_btn, so when both are absent the message names
      // first_btn.
      id = R.id.first_btn;
      MaterialButton firstBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.second_btn;
      MaterialButton secondBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondBtn == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here even when both buttons exist.
      return new ViewDialogDoubleBtnFooterV1Binding((LinearLayout) rootView, firstBtn, secondBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
