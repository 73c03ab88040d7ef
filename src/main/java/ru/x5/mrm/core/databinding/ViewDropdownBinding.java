/*
 * Inflates or binds the view_dropdown layout, whose root is a TextInputLayout holding a
 * MaterialAutoCompleteTextView. bind looks up only actv. til is not searched for but taken from
 * the root itself, so til and getRoot() return the same object.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.core.R;

@Keep
public final class ViewDropdownBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView actv;

  @NonNull
  public final TextInputLayout til;

  private ViewDropdownBinding(@NonNull TextInputLayout rootView,
      @NonNull MaterialAutoCompleteTextView actv, @NonNull TextInputLayout til) {
    this.rootView = rootView;
    this.actv = actv;
    this.til = til;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  public static ViewDropdownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation keeps layout params from parent. Attaching, if asked, is done by the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDropdownBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.actv;
      MaterialAutoCompleteTextView actv = ViewBindings.findChildViewById(rootView, id);
      if (actv == null) {
        break missingId;
      }

      // til is the root cast rather than a child lookup, so a root that is not a TextInputLayout
      // throws ClassCastException instead of the missing-view error.
      TextInputLayout til = (TextInputLayout) rootView;

      return new ViewDropdownBinding((TextInputLayout) rootView, actv, til);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
