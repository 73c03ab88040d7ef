/*
 * Inflates or binds the view_employee_simple_item layout, a LinearLayout root with a name TextView
 * and a photo ImageView. bind finds nameTv first and photoIv second and builds the holder only
 * when both exist. Otherwise it throws with the resource name of the first one missing.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

@Keep
public final class ViewEmployeeSimpleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView photoIv;

  private ViewEmployeeSimpleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull ImageView photoIv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewEmployeeSimpleItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewEmployeeSimpleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so parent can set layout params; the optional addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_employee_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewEmployeeSimpleItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only when nameTv was found, so a break from here always reports photoIv.
      id = R.id.photoIv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ViewEmployeeSimpleItemBinding((LinearLayout) rootView, nameTv, photoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
