/*
 * Wraps the view_defect_list_item layout: a ConstraintLayout root with an ImageView deleteIconIv,
 * TextViews nameTv and quantityTv, and a child with id photo. bind looks up the children in that
 * order. For photo it wraps the found view in a ViewProductPhotoV1Binding, so that field exposes a
 * nested binding rather than a plain view.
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

import ru.x5.mrm.core.databinding.ViewProductPhotoV1Binding;
import ru.x5.mrm.delegates.R;

public final class ViewDefectListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIconIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Holds a nested binding built by ViewProductPhotoV1Binding.bind from the view found under
   * R.id.photo.
   */
  @NonNull
  public final ViewProductPhotoV1Binding photo;

  @NonNull
  public final TextView quantityTv;

  private ViewDefectListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIconIv, @NonNull TextView nameTv,
      @NonNull ViewProductPhotoV1Binding photo, @NonNull TextView quantityTv) {
    this.rootView = rootView;
    this.deleteIconIv = deleteIconIv;
    this.nameTv = nameTv;
    this.photo = photo;
    this.quantityTv = quantityTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only lends layout parameters, and true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.view_defect_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefectListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteIconIv;
      ImageView deleteIconIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.photo;
      // The photo child is found as a plain View and then handed to
      // ViewProductPhotoV1Binding.bind. Anything that call throws propagates before quantityTv is
      // searched.
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      ViewProductPhotoV1Binding binding_photo = ViewProductPhotoV1Binding.bind(photo);

      id = R.id.quantityTv;
      TextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      // Unchecked cast; a root of another type raises ClassCastException.
      return new ViewDefectListItemBinding((ConstraintLayout) rootView, deleteIconIv, nameTv,
          binding_photo, quantityTv);
    }
    // The missing id is shown in its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
