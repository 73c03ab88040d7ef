/*
 * Binds the view_dialog_double_btn_footer layout, a ConstraintLayout holding two MaterialButtons.
 * Both inflate paths end in bind, which finds the buttons by ID and builds the holder only when
 * both exist. When a button is missing, bind throws a NullPointerException naming its ID. The
 * fields are camel-case, but the IDs they come from are first_btn and second_btn.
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

public final class ViewDialogDoubleBtnFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstBtn;

  @NonNull
  public final MaterialButton secondBtn;

  /**
   * Private; it is called only from bind, after both buttons are found.
   */
  private ViewDialogDoubleBtnFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstBtn, @NonNull MaterialButton secondBtn) {
    this.rootView = rootView;
    this.firstBtn = firstBtn;
    this.secondBtn = secondBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogDoubleBtnFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the footer detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogDoubleBtnFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that bind is given the footer root, not the parent.
    View root = inflater.inflate(R.layout.view_dialog_double_btn_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogDoubleBtnFooterBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // The resource names use underscores, so a failure message ends in first_btn or second_btn
    // rather than in the field names. first_btn is checked first.
    missingId: {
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

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ViewDialogDoubleBtnFooterBinding((ConstraintLayout) rootView, firstBtn, secondBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
