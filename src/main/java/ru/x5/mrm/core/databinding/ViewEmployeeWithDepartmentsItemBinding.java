/*
 * Holds direct references to the child views of the employee-with-departments row layout, so
 * callers reach them without repeated lookups. Both inflate overloads load the layout and pass its
 * root to bind, which finds each child by ID, rejects a missing required one and builds the
 * binding; bind also works on a root inflated elsewhere. The two count-task views are the only
 * children that may be null, so code using them must check first.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;
import ru.x5.mrm.core.view.NonTouchableRecyclerView;

public final class ViewEmployeeWithDepartmentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clockIconIV;

  @Nullable
  public final ImageView countTaskIconIV;

  @Nullable
  public final TextView countTaskTv;

  @NonNull
  public final NonTouchableRecyclerView departmentsRv;

  @NonNull
  public final TextView fullNameTv;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final TextView todayShiftTv;

  private ViewEmployeeWithDepartmentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clockIconIV, @Nullable ImageView countTaskIconIV,
      @Nullable TextView countTaskTv, @NonNull NonTouchableRecyclerView departmentsRv,
      @NonNull TextView fullNameTv, @NonNull ImageView photoIv, @NonNull TextView positionTv,
      @NonNull TextView todayShiftTv) {
    this.rootView = rootView;
    this.clockIconIV = clockIconIV;
    this.countTaskIconIV = countTaskIconIV;
    this.countTaskTv = countTaskTv;
    this.departmentsRv = departmentsRv;
    this.fullNameTv = fullNameTv;
    this.photoIv = photoIv;
    this.positionTv = positionTv;
    this.todayShiftTv = todayShiftTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmployeeWithDepartmentsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmployeeWithDepartmentsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and attached, if asked, by addView
    // below; passing parent still lets the inflater create layout params for it. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_employee_with_departments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmployeeWithDepartmentsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break out of this labeled block leaves it naming the
    // first missing required view in lookup order; if photoIv and positionTv are both absent, the
    // error reports photoIv.
    missingId: {
      id = R.id.clockIconIV;
      ImageView clockIconIV = ViewBindings.findChildViewById(rootView, id);
      if (clockIconIV == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants
      id = R.id.countTaskIconIV;
      // Neither result is null-checked, so a missing count-task view never reaches the error path
      // even though id has moved on.
      ImageView countTaskIconIV = ViewBindings.findChildViewById(rootView, id);

      id = R.id.countTaskTv;
      TextView countTaskTv = ViewBindings.findChildViewById(rootView, id);

      id = R.id.departmentsRv;
      NonTouchableRecyclerView departmentsRv = ViewBindings.findChildViewById(rootView, id);
      if (departmentsRv == null) {
        break missingId;
      }

      id = R.id.fullNameTv;
      TextView fullNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTv == null) {
        break missingId;
      }

      id = R.id.photoIv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.positionTv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.todayShiftTv;
      TextView todayShiftTv = ViewBindings.findChildViewById(rootView, id);
      if (todayShiftTv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ViewEmployeeWithDepartmentsItemBinding((ConstraintLayout) rootView, clockIconIV,
          countTaskIconIV, countTaskTv, departmentsRv, fullNameTv, photoIv, positionTv,
          todayShiftTv);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
