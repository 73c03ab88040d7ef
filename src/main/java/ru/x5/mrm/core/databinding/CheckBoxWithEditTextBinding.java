/*
 * Wraps one inflated check_box_with_edit_text layout and exposes its six required child views as
 * final fields, so callers reach them without repeated lookups. A binding comes either from
 * inflate, which inflates the layout and then delegates to bind, or from bind called directly on
 * an existing view tree. bind resolves every id before the private constructor runs, so a returned
 * binding never holds a null field, and any absent view makes it throw instead.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;
import ru.x5.mrm.core.view.ExtendedTextInputLayoutView;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class CheckBoxWithEditTextBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final CheckBox checkboxAnswer;

  @NonNull
  public final CheckBox checkboxRadioAnswer;

  @NonNull
  public final SecuredTextInputEditText otherTiet;

  @NonNull
  public final ExtendedTextInputLayoutView otherTil;

  @NonNull
  public final TextView titleTv;

  private CheckBoxWithEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkBoxLayout, @NonNull CheckBox checkboxAnswer,
      @NonNull CheckBox checkboxRadioAnswer, @NonNull SecuredTextInputEditText otherTiet,
      @NonNull ExtendedTextInputLayoutView otherTil, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkBoxLayout = checkBoxLayout;
    this.checkboxAnswer = checkboxAnswer;
    this.checkboxRadioAnswer = checkboxRadioAnswer;
    this.otherTiet = otherTiet;
    this.otherTil = otherTil;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxWithEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a given parent only supplies layout parameters
   * for the root; attaching is done afterwards by addView, so a true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static CheckBoxWithEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_box_with_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxWithEditTextBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that was not found;
    // with several views absent, only the first in this order is reported.
    missingId: {
      id = R.id.check_box_layout;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_answer;
      CheckBox checkboxAnswer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAnswer == null) {
        break missingId;
      }

      id = R.id.checkbox_radio_answer;
      CheckBox checkboxRadioAnswer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRadioAnswer == null) {
        break missingId;
      }

      id = R.id.otherTiet;
      SecuredTextInputEditText otherTiet = ViewBindings.findChildViewById(rootView, id);
      if (otherTiet == null) {
        break missingId;
      }

      id = R.id.otherTil;
      ExtendedTextInputLayoutView otherTil = ViewBindings.findChildViewById(rootView, id);
      if (otherTil == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type fails here
      // with ClassCastException.
      return new CheckBoxWithEditTextBinding((ConstraintLayout) rootView, checkBoxLayout,
          checkboxAnswer, checkboxRadioAnswer, otherTiet, otherTil, titleTv);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name, for
    // example one ending in id/otherTil, which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
