/*
 * Binds one list row of the view_check_employee_item layout: a MaterialCheckBox next to an
 * included employee-item layout. The included part is wrapped in its own ViewEmployeeItemBinding,
 * so its inner views are reached through the include field. bind finds the checkbox, then the
 * include root, and builds the nested binding only when both exist. Otherwise it throws, naming
 * the first missing id.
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

import ru.x5.mrm.core.databinding.ViewEmployeeItemBinding;
import ru.x5.mrm.employeeBinding.R;

public final class ViewCheckEmployeeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * This is a nested binding, not a View. It is built by passing the included view to
   * ViewEmployeeItemBinding.bind.
   */
  @NonNull
  public final ViewEmployeeItemBinding include;

  private ViewCheckEmployeeItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialCheckBox checkbox,
      @NonNull final ViewEmployeeItemBinding include) {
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
  public static ViewCheckEmployeeItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Produces a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckEmployeeItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Returning the layout root needs attachToRoot false. Row adapters that pass a parent with
    // attachToParent false get parent-based layout params without attaching the row.
    final View root = inflater.inflate(R.layout.view_check_employee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckEmployeeItemBinding bind(@NonNull final View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // The checkbox is checked before include, so if both are absent the message names checkbox.
    missingId: {
      id = R.id.checkbox;
      final MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.include;
      // This is fetched as a plain View because only its presence is checked here; its contents
      // are resolved by the nested bind.
      final View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged instead of passing through the
      // missing-id message below.
      final ViewEmployeeItemBinding binding_include = ViewEmployeeItemBinding.bind(include);
      return new ViewCheckEmployeeItemBinding((ConstraintLayout) rootView, checkbox, binding_include
      );
    }
    // id still holds the lookup that failed, either checkbox or include.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
