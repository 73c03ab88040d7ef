/*
 * Binds one row of the view_check_employee_with_departments_item layout: a MaterialCheckBox plus
 * an included layout wrapped in ViewEmployeeWithDepartmentsItemBinding. Both inflate overloads
 * call bind on the new root. bind looks up the checkbox, then the include view, and only then
 * builds the nested binding over that view. A missing checkbox or include view ends in
 * NullPointerException with the resource name of the id that failed.
 */
package ru.x5.mrm.employeeBinding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.x5.mrm.core.databinding.ViewEmployeeWithDepartmentsItemBinding;
import ru.x5.mrm.employeeBinding.R;

public final class ViewCheckEmployeeWithDepartmentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * This is a nested binding built from the included view, so callers reach the included layout's
   * children through it instead of through this class.
   */
  @NonNull
  public final ViewEmployeeWithDepartmentsItemBinding include;

  private ViewCheckEmployeeWithDepartmentsItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialCheckBox checkbox,
      @NonNull final ViewEmployeeWithDepartmentsItemBinding include) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckEmployeeWithDepartmentsItemBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // A null parent leaves the row detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckEmployeeWithDepartmentsItemBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // false keeps the return value as the layout's root; the optional addView below does the
    // attaching and needs a non-null parent.
    final View root = inflater.inflate(R.layout.view_check_employee_with_departments_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckEmployeeWithDepartmentsItemBinding bind(@NonNull final View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Lookup order is checkbox, then include, so with both absent the error names checkbox.
    missingId: {
      id = R.id.checkbox;
      final MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.include;
      // Only presence is checked at this level, so a plain View is enough before it is handed to
      // the nested bind.
      final View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This runs only after both ids resolve, and errors thrown inside the nested bind are not
      // turned into the missing-id message.
      final ViewEmployeeWithDepartmentsItemBinding binding_include = ViewEmployeeWithDepartmentsItemBinding.bind(include);
      return new ViewCheckEmployeeWithDepartmentsItemBinding((ConstraintLayout) rootView, checkbox,
          binding_include);
    }
    // The resource name comes from whichever id was last assigned before the break.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
