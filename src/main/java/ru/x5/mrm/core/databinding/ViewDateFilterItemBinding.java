/*
 * Binds the view_date_filter_item layout, which has two date inputs, each a
 * SecuredTextInputEditText inside a TextInputLayout, and a text view for each of the two.
 * Inflation and binding form one path: inflate builds the view tree, optionally attaches it, and
 * passes the root to bind. bind resolves all six children before it builds the holder, so the
 * fields are never partly set. A missing child ends in a NullPointerException that names its ID.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.core.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class ViewDateFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecuredTextInputEditText dateFromTiet;

  @NonNull
  public final TextInputLayout dateFromTil;

  @NonNull
  public final SecuredTextInputEditText dateToTiet;

  @NonNull
  public final TextInputLayout dateToTil;

  @NonNull
  public final TextView textFromTv;

  @NonNull
  public final TextView textToTv;

  /**
   * Private so that the six children can only be supplied by bind's checked lookups.
   */
  private ViewDateFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecuredTextInputEditText dateFromTiet, @NonNull TextInputLayout dateFromTil,
      @NonNull SecuredTextInputEditText dateToTiet, @NonNull TextInputLayout dateToTil,
      @NonNull TextView textFromTv, @NonNull TextView textToTv) {
    this.rootView = rootView;
    this.dateFromTiet = dateFromTiet;
    this.dateFromTil = dateFromTil;
    this.dateToTiet = dateToTiet;
    this.dateToTil = dateToTil;
    this.textFromTv = textFromTv;
    this.textToTv = textToTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays out of the inflater so that bind is handed the ConstraintLayout root, not
    // the parent.
    View root = inflater.inflate(R.layout.view_date_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateFilterItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each edit text is checked before its layout: dateFromTiet, dateFromTil, dateToTiet,
    // dateToTil, then the two labels. If only textToTv is missing, the first five lookups succeed
    // and the exception names textToTv.
    missingId: {
      id = R.id.dateFromTiet;
      SecuredTextInputEditText dateFromTiet = ViewBindings.findChildViewById(rootView, id);
      if (dateFromTiet == null) {
        break missingId;
      }

      id = R.id.dateFromTil;
      TextInputLayout dateFromTil = ViewBindings.findChildViewById(rootView, id);
      if (dateFromTil == null) {
        break missingId;
      }

      id = R.id.dateToTiet;
      SecuredTextInputEditText dateToTiet = ViewBindings.findChildViewById(rootView, id);
      if (dateToTiet == null) {
        break missingId;
      }

      id = R.id.dateToTil;
      TextInputLayout dateToTil = ViewBindings.findChildViewById(rootView, id);
      if (dateToTil == null) {
        break missingId;
      }

      id = R.id.textFromTv;
      TextView textFromTv = ViewBindings.findChildViewById(rootView, id);
      if (textFromTv == null) {
        break missingId;
      }

      id = R.id.textToTv;
      TextView textToTv = ViewBindings.findChildViewById(rootView, id);
      if (textToTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewDateFilterItemBinding((ConstraintLayout) rootView, dateFromTiet, dateFromTil,
          dateToTiet, dateToTil, textFromTv, textToTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
