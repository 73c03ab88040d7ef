/*
 * Binds view_input_dialog, a ConstraintLayout root, to a holder with a SecuredTextInputEditText
 * and an ExtendedTextInputLayoutView. inflate creates the tree and calls bind, which looks up
 * inputTiet and then inputTil by ID and throws on the first absent one. A holder that is returned
 * therefore has both views, typed as the classes above.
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

import ru.x5.mrm.core.R;
import ru.x5.mrm.core.view.ExtendedTextInputLayoutView;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class ViewInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind; if it is missing, inputTil is never looked up.
   */
  @NonNull
  public final SecuredTextInputEditText inputTiet;

  @NonNull
  public final ExtendedTextInputLayoutView inputTil;

  /**
   * Private so that only bind, after both lookups succeed, can create an instance.
   */
  private ViewInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecuredTextInputEditText inputTiet,
      @NonNull ExtendedTextInputLayoutView inputTil) {
    this.rootView = rootView;
    this.inputTiet = inputTiet;
    this.inputTil = inputTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params but attachToRoot is false, so inflate returns this
    // layout's root; addView attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputDialogBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    // id is reassigned before each lookup so that a break leaves it naming the failed view.
    missingId: {
      id = R.id.inputTiet;
      SecuredTextInputEditText inputTiet = ViewBindings.findChildViewById(rootView, id);
      if (inputTiet == null) {
        break missingId;
      }

      id = R.id.inputTil;
      ExtendedTextInputLayoutView inputTil = ViewBindings.findChildViewById(rootView, id);
      if (inputTil == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ViewInputDialogBinding((ConstraintLayout) rootView, inputTiet, inputTil);
    }
    // Example: inputTiet found and inputTil null gives id R.id.inputTil, and the message carries
    // that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
