/*
 * Binds the view_button_footer_new layout: a ConstraintLayout root holding three MaterialButtons
 * for the center, left and right positions. inflate builds the view tree and hands its root to
 * bind, which finds each button by id and creates the binding only when all three are present. The
 * fields are final and set once in the private constructor, so a binding always refers to a single
 * inflated tree.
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

public final class ViewButtonFooterNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton centerBtn;

  @NonNull
  public final MaterialButton leftBtn;

  @NonNull
  public final MaterialButton rightBtn;

  private ViewButtonFooterNewBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewButtonFooterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonFooterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params; with attachToRoot false the returned view
    // is the layout root, and attaching happens below only on request, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_button_footer_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonFooterNewBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block is the single failure exit: each step stores its id in id before
    // searching, so a break leaves id holding exactly the missing one. Lookups run center, left,
    // right; if left_btn is absent, the error names left_btn and right_btn is never searched.
    missingId: {
      id = R.id.center_btn;
      // The lookup result is assigned to MaterialButton, so a view with this id of another type
      // fails with ClassCastException rather than reaching the null check.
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

      // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ViewButtonFooterNewBinding((ConstraintLayout) rootView, centerBtn, leftBtn,
          rightBtn);
    }
    // The numeric id is turned into its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
