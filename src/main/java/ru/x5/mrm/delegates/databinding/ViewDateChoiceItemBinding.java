/*
 * Wraps the view_date_choice_item layout: a ConstraintLayout root with a SecuredTextInputEditText
 * dateTiet and a TextInputLayout dateTil. inflate creates the views and calls bind, which finds
 * both children and stores them with the root. If either child is absent, bind throws rather than
 * return a binding with a missing field.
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

public final class ViewDateChoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecuredTextInputEditText dateTiet;

  @NonNull
  public final TextInputLayout dateTil;

  private ViewDateChoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecuredTextInputEditText dateTiet, @NonNull TextInputLayout dateTil) {
    this.rootView = rootView;
    this.dateTiet = dateTiet;
    this.dateTil = dateTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below, never inside inflate; parent only lends layout parameters, and
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_date_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateChoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the missing child: with dateTiet found and dateTil absent, the block
    // exits with id equal to R.id.dateTil.
    missingId: {
      id = R.id.dateTiet;
      SecuredTextInputEditText dateTiet = ViewBindings.findChildViewById(rootView, id);
      if (dateTiet == null) {
        break missingId;
      }

      id = R.id.dateTil;
      TextInputLayout dateTil = ViewBindings.findChildViewById(rootView, id);
      if (dateTil == null) {
        break missingId;
      }

      // Unchecked cast; a root of another type raises ClassCastException.
      return new ViewDateChoiceItemBinding((ConstraintLayout) rootView, dateTiet, dateTil);
    }
    // getResourceName converts the id to package:type/name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
