/*
 * Wraps the views of the view_equipment_filter layout: a ConstraintLayout root with four
 * SecuredTextInputEditText fields, four TextInputLayout fields and a TextView. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up the nine children one by
 * one and builds the binding only if every one is found. A returned binding therefore holds no
 * null views, and a missing view throws instead of yielding a partial object. The fields are
 * public and final, so callers read the views directly.
 */
package ru.x5.mrm.shopEquipment.databinding;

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

import ru.x5.mrm.shopEquipment.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class ViewEquipmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecuredTextInputEditText category;

  @NonNull
  public final TextInputLayout categoryTil;

  @NonNull
  public final SecuredTextInputEditText endDate;

  @NonNull
  public final TextInputLayout endDateTil;

  @NonNull
  public final SecuredTextInputEditText startDate;

  @NonNull
  public final TextInputLayout startDateTil;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final SecuredTextInputEditText status;

  @NonNull
  public final TextInputLayout statusTil;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ViewEquipmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecuredTextInputEditText category, @NonNull TextInputLayout categoryTil,
      @NonNull SecuredTextInputEditText endDate, @NonNull TextInputLayout endDateTil,
      @NonNull SecuredTextInputEditText startDate, @NonNull TextInputLayout startDateTil,
      @NonNull TextView startDateTitle, @NonNull SecuredTextInputEditText status,
      @NonNull TextInputLayout statusTil) {
    this.rootView = rootView;
    this.category = category;
    this.categoryTil = categoryTil;
    this.endDate = endDate;
    this.endDateTil = endDateTil;
    this.startDate = startDate;
    this.startDateTil = startDateTil;
    this.startDateTitle = startDateTitle;
    this.status = status;
    this.statusTil = statusTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEquipmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEquipmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent contributes layout parameters only; when
    // attachToParent is true the view is added explicitly below, which fails if parent is null.
    View root = inflater.inflate(R.layout.view_equipment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEquipmentFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the last looked-up ID.
    int id;
    missingId: {
      // The nine lookups run in this fixed order: category, categoryTil, endDate, endDateTil,
      // startDate, startDateTil, startDateTitle, status, statusTil. id is set before each one, and
      // the first null stops the search. For example, if the first six views exist but
      // startDateTitle does not, id holds R.id.startDateTitle at the break and the later views are
      // never looked up.
      id = R.id.category;
      SecuredTextInputEditText category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.categoryTil;
      TextInputLayout categoryTil = ViewBindings.findChildViewById(rootView, id);
      if (categoryTil == null) {
        break missingId;
      }

      id = R.id.endDate;
      SecuredTextInputEditText endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateTil;
      TextInputLayout endDateTil = ViewBindings.findChildViewById(rootView, id);
      if (endDateTil == null) {
        break missingId;
      }

      id = R.id.startDate;
      SecuredTextInputEditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateTil;
      TextInputLayout startDateTil = ViewBindings.findChildViewById(rootView, id);
      if (startDateTil == null) {
        break missingId;
      }

      id = R.id.startDateTitle;
      TextView startDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.status;
      SecuredTextInputEditText status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusTil;
      TextInputLayout statusTil = ViewBindings.findChildViewById(rootView, id);
      if (statusTil == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children are found, so a root of
      // another type throws ClassCastException, and only when no view is missing.
      return new ViewEquipmentFilterBinding((ConstraintLayout) rootView, category, categoryTil,
          endDate, endDateTil, startDate, startDateTil, startDateTitle, status, statusTil);
    }
    // getResourceName converts the failed ID into its resource name for the message; only the
    // first missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
