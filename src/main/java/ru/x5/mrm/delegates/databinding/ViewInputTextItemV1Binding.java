/*
 * Binds a ConstraintLayout root holding a TextInputLayout and a SecuredTextInputEditText. Unlike
 * the other children, the container field is not looked up: bind takes it as the root itself, so
 * container and getRoot return one object. The two input views are then found by id in order, and
 * the first one absent aborts with a NullPointerException.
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

public final class ViewInputTextItemV1Binding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Same object as rootView, offered under its own name.
   */
  @NonNull public final ConstraintLayout container;

  @NonNull public final SecuredTextInputEditText inputTiet;

  @NonNull public final TextInputLayout inputTil;

  private ViewInputTextItemV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SecuredTextInputEditText inputTiet,
      @NonNull TextInputLayout inputTil) {
    this.rootView = rootView;
    this.container = container;
    this.inputTiet = inputTiet;
    this.inputTil = inputTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputTextItemV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputTextItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_input_text_item_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputTextItemV1Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one reports the missing view's id.
    int id;
    missingId: {
      // Cast before any lookup, so a non-ConstraintLayout root throws ClassCastException before
      // ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.inputTiet;
      // The view found under inputTiet must be a SecuredTextInputEditText, or the assignment fails
      // with ClassCastException.
      SecuredTextInputEditText inputTiet = ViewBindings.findChildViewById(rootView, id);
      if (inputTiet == null) {
        break missingId;
      }

      id = R.id.inputTil;
      TextInputLayout inputTil = ViewBindings.findChildViewById(rootView, id);
      if (inputTil == null) {
        break missingId;
      }

      // The one cast root is passed twice, once as rootView and once as container, so both fields
      // refer to the same instance.
      return new ViewInputTextItemV1Binding((ConstraintLayout) rootView, container, inputTiet,
          inputTil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
