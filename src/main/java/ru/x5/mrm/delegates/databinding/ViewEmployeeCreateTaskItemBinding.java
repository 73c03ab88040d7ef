/*
 * Wraps the view_employee_create_task_item layout: a ConstraintLayout root with TextViews hintTv
 * and titleTv and an ImageView photoIv. inflate creates the views and calls bind. bind resolves
 * the three children in the order hintTv, photoIv, titleTv and stores them in public final fields,
 * so callers can use them without further lookups.
 */
package ru.x5.mrm.delegates.databinding;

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

import ru.x5.mrm.delegates.R;

public final class ViewEmployeeCreateTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final TextView titleTv;

  private ViewEmployeeCreateTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hintTv, @NonNull ImageView photoIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.photoIv = photoIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmployeeCreateTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmployeeCreateTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout parameters, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_employee_create_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmployeeCreateTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first child not found: if hintTv is present but photoIv is missing,
    // the exception names R.id.photoIv and titleTv is never searched.
    missingId: {
      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.photoIv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Unchecked cast; a root of another type raises ClassCastException once all three lookups
      // succeed.
      return new ViewEmployeeCreateTaskItemBinding((ConstraintLayout) rootView, hintTv, photoIv,
          titleTv);
    }
    // The message shows the missing id as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
