/*
 * Wraps the view_clickable_text_item layout: a ConstraintLayout root holding a view clickableView,
 * a SecuredTextInputEditText inputTiet and a TextInputLayout inputTil. inflate creates the views
 * and passes the root to bind. bind looks up the three children in that order and builds the
 * binding. container is not looked up; it is the root itself, so container and getRoot return the
 * same object.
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

public final class ViewClickableTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableView;

  /**
   * Same object as rootView; bind fills it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SecuredTextInputEditText inputTiet;

  @NonNull
  public final TextInputLayout inputTil;

  private ViewClickableTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickableView, @NonNull ConstraintLayout container,
      @NonNull SecuredTextInputEditText inputTiet, @NonNull TextInputLayout inputTil) {
    this.rootView = rootView;
    this.clickableView = clickableView;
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
  public static ViewClickableTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClickableTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout parameters, and true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_clickable_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClickableTextItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the exception names the first child not found in
    // the order clickableView, inputTiet, inputTil.
    missingId: {
      id = R.id.clickableView;
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      // This cast runs before inputTiet and inputTil are searched, so a root of the wrong type
      // raises ClassCastException even when those children are also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      return new ViewClickableTextItemBinding((ConstraintLayout) rootView, clickableView,
          container, inputTiet, inputTil);
    }
    // The message carries the package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
