/*
 * Binds R.layout.view_field_drop_down_item, a ConstraintLayout root holding a text input layout
 * and its edit text, to typed references. inflate builds the tree and forwards it to bind, which
 * finds both children by id in order and throws naming the first one missing.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.delegates.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class ViewFieldDropDownItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id inputTiet among the root's descendants.
   */
  @NonNull
  public final SecuredTextInputEditText inputTiet;

  @NonNull
  public final TextInputLayout inputTil;

  private ViewFieldDropDownItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecuredTextInputEditText inputTiet, @NonNull TextInputLayout inputTil) {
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
  public static ViewFieldDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned, not the parent; attaching is done below
    // on request.
    View root = inflater.inflate(R.layout.view_field_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldDropDownItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves this block with id holding the missing id; if inputTiet is absent,
    // inputTil is never looked up.
    missingId: {
      id = R.id.inputTiet;
      SecuredTextInputEditText inputTiet = ViewBindings.findChildViewById(rootView, id);
      if (inputTiet == null) {
        break missingId;
      }

      id = R.id.inputTil;
      TextInputLayout inputTil = ViewBindings.findChildViewById(rootView, id);
      if (inputTil == null) {
        break missingId;
      }

      // The root is only cast, never looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, after both lookups succeeded.
      return new ViewFieldDropDownItemBinding((ConstraintLayout) rootView, inputTiet, inputTil);
    }
    // Reached only via a break; the id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
