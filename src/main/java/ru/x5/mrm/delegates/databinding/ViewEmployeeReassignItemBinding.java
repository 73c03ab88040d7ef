/*
 * Binds one reassignment row. Both inflate overloads build the row from its layout and then call
 * bind, and bind alone can wrap a root inflated elsewhere. bind looks up the nested employee row
 * and the radio button by id and fails if either is absent. Otherwise it stores both in public
 * final fields next to the ConstraintLayout root that getRoot returns.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.databinding.ViewEmployeeNewItemBinding;
import ru.x5.mrm.delegates.R;

public final class ViewEmployeeReassignItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewEmployeeNewItemBinding employee;

  @NonNull
  public final RadioButton radioBtn;

  private ViewEmployeeReassignItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEmployeeNewItemBinding employee, @NonNull RadioButton radioBtn) {
    this.rootView = rootView;
    this.employee = employee;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmployeeReassignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmployeeReassignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because an attaching inflate returns the parent
    // rather than the row, and bind would then search the wrong tree. The parent still supplies
    // layout parameters, and addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_employee_reassign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmployeeReassignItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.employee;
      View employee = ViewBindings.findChildViewById(rootView, id);
      if (employee == null) {
        break missingId;
      }
      ViewEmployeeNewItemBinding binding_employee = ViewEmployeeNewItemBinding.bind(employee);

      id = R.id.radioBtn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new ViewEmployeeReassignItemBinding((ConstraintLayout) rootView, binding_employee,
          radioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
