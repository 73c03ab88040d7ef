/*
 * Binds the equipment detail product item layout: a name TextView, an included photo item and a
 * plu TextView under a ConstraintLayout root. The inflate overloads inflate the row and pass it to
 * bind. bind requires all three children and otherwise throws with the missing id's name.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.databinding.ViewPhotoItemBinding;
import ru.x5.mrm.delegates.R;

public final class ViewEquipmentDetailProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * Stored as the included layout's own binding, built in bind from the view found under
   * R.id.photo.
   */
  @NonNull
  public final ViewPhotoItemBinding photo;

  @NonNull
  public final TextView plu;

  private ViewEquipmentDetailProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView name, @NonNull ViewPhotoItemBinding photo, @NonNull TextView plu) {
    this.rootView = rootView;
    this.name = name;
    this.photo = photo;
    this.plu = plu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEquipmentDetailProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEquipmentDetailProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view stays this row's root, and addView
    // attaches it afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.view_equipment_detail_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEquipmentDetailProductItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      // The nested binding is built before plu is searched, so a layout missing plu still runs
      // ViewPhotoItemBinding.bind before the error is thrown.
      ViewPhotoItemBinding binding_photo = ViewPhotoItemBinding.bind(photo);

      id = R.id.plu;
      TextView plu = ViewBindings.findChildViewById(rootView, id);
      if (plu == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ViewEquipmentDetailProductItemBinding((ConstraintLayout) rootView, name, binding_photo, plu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
