/*
 * Binds a selectable employee row that pairs a checkbox with an included employee-with-departments
 * layout, all inside a ConstraintLayout. bind finds the checkbox, then finds the included layout's
 * root and wraps it in that layout's own binding. The instance is built only when both lookups
 * succeed. Callers reach the employee views through the include field.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.x5.mrm.core.R;

public final class ViewStuffCheckEmployeeWithDepartmentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * Holds the binding of the included layout, not its view, so its inner views are accessed
   * through this object.
   */
  @NonNull
  public final ViewEmployeeWithDepartmentsItemBinding include;

  private ViewStuffCheckEmployeeWithDepartmentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull ViewEmployeeWithDepartmentsItemBinding include) {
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
  public static ViewStuffCheckEmployeeWithDepartmentsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStuffCheckEmployeeWithDepartmentsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the row root that bind casts, rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_stuff_check_employee_with_departments_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStuffCheckEmployeeWithDepartmentsItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    // checkbox is searched first. If it is absent, the block exits with id set to checkbox and the
    // include is never resolved.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The inner binding is created from the view found under R.id.include, so that view must be
      // the root of the included layout for that bind to find its own children.
      ViewEmployeeWithDepartmentsItemBinding binding_include = ViewEmployeeWithDepartmentsItemBinding.bind(include);

      // The cast happens last and throws ClassCastException if the row root is not a
      // ConstraintLayout.
      return new ViewStuffCheckEmployeeWithDepartmentsItemBinding((ConstraintLayout) rootView,
          checkbox, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
