/*
 * Inflates or binds the view_dropdown_custom layout: a TextInputLayout root with a
 * SecuredTextInputEditText child under the ID tiet. bind requires that child and builds the holder
 * from it and the root. The root also serves as til, so til and getRoot() refer to one view.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.core.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

@Keep
public final class ViewDropdownCustomBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final SecuredTextInputEditText tiet;

  @NonNull
  public final TextInputLayout til;

  private ViewDropdownCustomBinding(@NonNull TextInputLayout rootView,
      @NonNull SecuredTextInputEditText tiet, @NonNull TextInputLayout til) {
    this.rootView = rootView;
    this.tiet = tiet;
    this.til = til;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  public static ViewDropdownCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDropdownCustomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only; it receives the view through addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_dropdown_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDropdownCustomBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tiet;
      // The found view is cast to SecuredTextInputEditText on assignment, so another view type
      // under tiet throws ClassCastException rather than the missing-view error.
      SecuredTextInputEditText tiet = ViewBindings.findChildViewById(rootView, id);
      if (tiet == null) {
        break missingId;
      }

      TextInputLayout til = (TextInputLayout) rootView;

      return new ViewDropdownCustomBinding((TextInputLayout) rootView, tiet, til);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
