/*
 * Inflates or binds the view_employee_new_item layout and exposes its ConstraintLayout root and
 * five child views, two ImageViews and three TextViews. All five are required, so bind either
 * returns a holder with every field non-null or throws naming the first ID, in lookup order, that
 * it could not find. The inflate overloads only produce the root view and hand it to bind.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

@Keep
public final class ViewEmployeeNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clockIv;

  @NonNull
  public final TextView fullNameTv;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final TextView shiftTv;

  private ViewEmployeeNewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clockIv, @NonNull TextView fullNameTv, @NonNull ImageView photoIv,
      @NonNull TextView positionTv, @NonNull TextView shiftTv) {
    this.rootView = rootView;
    this.clockIv = clockIv;
    this.fullNameTv = fullNameTv;
    this.photoIv = photoIv;
    this.positionTv = positionTv;
    this.shiftTv = shiftTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewEmployeeNewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewEmployeeNewItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params. The view is added to it separately when
    // attachToParent is true, which then needs parent non-null.
    View root = inflater.inflate(R.layout.view_employee_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewEmployeeNewItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Because id is overwritten before each lookup, a root missing positionTv and shiftTv breaks
    // at positionTv and reports that name.
    missingId: {
      id = R.id.clockIv;
      ImageView clockIv = ViewBindings.findChildViewById(rootView, id);
      if (clockIv == null) {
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

      id = R.id.shiftTv;
      TextView shiftTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftTv == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout but has all five
      // children throws ClassCastException here.
      return new ViewEmployeeNewItemBinding((ConstraintLayout) rootView, clockIv, fullNameTv,
          photoIv, positionTv, shiftTv);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
