/*
 * Inflates or binds the view_employee_item layout and exposes its ConstraintLayout root with seven
 * child views. bind requires five of them, but countTaskIconIV and countTaskTv may be absent and
 * are then stored as null. Callers must null-check those two fields, which are the only @Nullable
 * ones; all others are non-null once an instance exists.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

@Keep
public final class ViewEmployeeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clockIconIV;

  /**
   * Null when the inflated layout has no view with this ID; bind does not reject that case.
   */
  @Nullable
  public final ImageView countTaskIconIV;

  @Nullable
  public final TextView countTaskTv;

  @NonNull
  public final TextView fullNameTv;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final TextView todayShiftTv;

  private ViewEmployeeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clockIconIV, @Nullable ImageView countTaskIconIV,
      @Nullable TextView countTaskTv, @NonNull TextView fullNameTv, @NonNull ImageView photoIv,
      @NonNull TextView positionTv, @NonNull TextView todayShiftTv) {
    this.rootView = rootView;
    this.clockIconIV = clockIconIV;
    this.countTaskIconIV = countTaskIconIV;
    this.countTaskTv = countTaskTv;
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

  public static ViewEmployeeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewEmployeeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so parent only contributes layout params; addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.view_employee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewEmployeeItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below; the task count views are optional.
    int id;
    missingId: {
      id = R.id.clockIconIV;
      ImageView clockIconIV = ViewBindings.findChildViewById(rootView, id);
      if (clockIconIV == null) {
        break missingId;
      }

      // id is set here but never used for an error: the next required lookup overwrites it before
      // any break, so the message always names a required view.
      id = R.id.countTaskIconIV;
      ImageView countTaskIconIV = ViewBindings.findChildViewById(rootView, id);

      id = R.id.countTaskTv;
      TextView countTaskTv = ViewBindings.findChildViewById(rootView, id);

      // Example: if countTaskTv and fullNameTv are both absent, countTaskTv passes as null and the
      // break here reports R.id.fullNameTv.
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

      // The two optional views go into the constructor as found, null or not.
      return new ViewEmployeeItemBinding((ConstraintLayout) rootView, clockIconIV,
          countTaskIconIV, countTaskTv, fullNameTv, photoIv, positionTv, todayShiftTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
