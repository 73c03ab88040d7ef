/*
 * Binds the views of the employee card item layout to typed fields, so callers never look them up
 * by id. inflate builds the layout tree without attaching it, adds it to the parent only when
 * asked, and then passes it to bind. bind looks up each required child by resource id and throws
 * on the first one that is absent. The included child is bound through the core module's item
 * binding, so its own views are reached through the include field. All fields are set once in the
 * private constructor, so a binding can only come from bind.
 */
package ru.x5.mrm.supermarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.databinding.ViewEmployeeWithDepartmentsItemBinding;
import ru.x5.mrm.supermarket.R;

public final class ViewEmployeeWithDepartmentsCardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton activateShift;

  @NonNull
  public final AppCompatImageButton editShiftIV;

  @NonNull
  public final ViewEmployeeWithDepartmentsItemBinding include;

  private ViewEmployeeWithDepartmentsCardItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton activateShift, @NonNull AppCompatImageButton editShiftIV,
      @NonNull ViewEmployeeWithDepartmentsItemBinding include) {
    this.rootView = rootView;
    this.activateShift = activateShift;
    this.editShiftIV = editShiftIV;
    this.include = include;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmployeeWithDepartmentsCardItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmployeeWithDepartmentsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attach set to false, so root is the layout's own root view
    // and not the parent. When attachToParent is true, parent must not be null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.view_employee_with_departments_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmployeeWithDepartmentsCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.activateShift;
      AppCompatImageButton activateShift = ViewBindings.findChildViewById(rootView, id);
      if (activateShift == null) {
        break missingId;
      }

      id = R.id.editShiftIV;
      AppCompatImageButton editShiftIV = ViewBindings.findChildViewById(rootView, id);
      if (editShiftIV == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is handed to the nested binding's bind, which runs its own lookups over
      // the included layout's children and can throw the same way.
      ViewEmployeeWithDepartmentsItemBinding binding_include = ViewEmployeeWithDepartmentsItemBinding.bind(include);

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException here, after all children were found.
      return new ViewEmployeeWithDepartmentsCardItemBinding((MaterialCardView) rootView,
          activateShift, editShiftIV, binding_include);
    }
    // getResourceName turns the numeric id into its full package, type and name form, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
