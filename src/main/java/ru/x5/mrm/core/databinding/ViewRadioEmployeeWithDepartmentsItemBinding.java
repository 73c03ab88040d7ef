/*
 * Binds a row that pairs a RadioButton with an included employee-with-departments layout under a
 * ConstraintLayout root. bind first resolves the include container and wraps it in its own
 * ViewEmployeeWithDepartmentsItemBinding, then finds the radio button. Both inflate overloads end
 * in bind, so the same checks apply however the view was created.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewRadioEmployeeWithDepartmentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View; the included layout's children are reached through it,
   * not through fields of this class.
   */
  @NonNull
  public final ViewEmployeeWithDepartmentsItemBinding include;

  @NonNull
  public final RadioButton radioBtn;

  private ViewRadioEmployeeWithDepartmentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEmployeeWithDepartmentsItemBinding include, @NonNull RadioButton radioBtn) {
    this.rootView = rootView;
    this.include = include;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioEmployeeWithDepartmentsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadioEmployeeWithDepartmentsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand only when asked; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_radio_employee_with_departments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadioEmployeeWithDepartmentsItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include;
      // Looked up as a plain View because its typed fields come from the nested bind on the next
      // line.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built before radioBtn is checked, so when radioBtn is missing this nested work is thrown
      // away and the error names radioBtn.
      ViewEmployeeWithDepartmentsItemBinding binding_include = ViewEmployeeWithDepartmentsItemBinding.bind(include);

      id = R.id.radioBtn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new ViewRadioEmployeeWithDepartmentsItemBinding((ConstraintLayout) rootView,
          binding_include, radioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
