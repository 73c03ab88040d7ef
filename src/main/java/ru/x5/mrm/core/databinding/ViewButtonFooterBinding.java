/*
 * Exposes the three MaterialButtons of the view_button_footer layout (left, center and right)
 * through typed fields on a ConstraintLayout root. The inflate overloads build the footer and call
 * bind. bind finds the buttons by their snake_case resource IDs and stores them in camelCase
 * fields. If any button is absent, it throws with the resource name of the first one missing in
 * the order center, left, right.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.x5.mrm.core.R;

public final class ViewButtonFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton centerBtn;

  @NonNull
  public final MaterialButton leftBtn;

  @NonNull
  public final MaterialButton rightBtn;

  private ViewButtonFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton centerBtn, @NonNull MaterialButton leftBtn,
      @NonNull MaterialButton rightBtn) {
    this.rootView = rootView;
    this.centerBtn = centerBtn;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the footer comes back unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so the returned view is the footer root; addView below
    // attaches it only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_button_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonFooterBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id holds that button's resource ID, so after a break the error below
    // names the button that could not be found.
    missingId: {
      // The resource IDs use snake_case while the fields use camelCase; renaming an ID in the
      // layout must be matched here.
      id = R.id.center_btn;
      MaterialButton centerBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerBtn == null) {
        break missingId;
      }

      id = R.id.left_btn;
      MaterialButton leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      MaterialButton rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // All three buttons exist here; the cast requires the footer root to be a ConstraintLayout.
      return new ViewButtonFooterBinding((ConstraintLayout) rootView, centerBtn, leftBtn,
          rightBtn);
    }
    // getResourceName turns the int ID into package:id/entry text, for example ending in
    // id/right_btn when only the right button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
