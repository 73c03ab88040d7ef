/*
 * Binds the equipment task description layout: a description text, a print-passport text, a
 * printer-settings icon, and an included photo block exposed as a nested ViewPhotoItemBinding.
 * bind looks up the four children in a fixed order, stops at the first missing one and throws with
 * its resource name, and otherwise builds the binding. The nested binding is created during the
 * same pass, before the remaining lookups.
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

public final class ViewEquipmentTaskDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ViewPhotoItemBinding photo;

  @NonNull
  public final TextView printPassportTv;

  @NonNull
  public final ImageView printerSettingsIv;

  private ViewEquipmentTaskDescriptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTv, @NonNull ViewPhotoItemBinding photo,
      @NonNull TextView printPassportTv, @NonNull ImageView printerSettingsIv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.photo = photo;
    this.printPassportTv = printPassportTv;
    this.printerSettingsIv = printerSettingsIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEquipmentTaskDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEquipmentTaskDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, an addView only when attachToParent is true, then bind; a true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_equipment_task_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEquipmentTaskDescriptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.photo;
      // Fetched as a plain View because it is the root of an included layout; its own children are
      // resolved by ViewPhotoItemBinding.bind, not here.
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      ViewPhotoItemBinding binding_photo = ViewPhotoItemBinding.bind(photo);

      id = R.id.printPassportTv;
      TextView printPassportTv = ViewBindings.findChildViewById(rootView, id);
      if (printPassportTv == null) {
        break missingId;
      }

      id = R.id.printerSettingsIv;
      ImageView printerSettingsIv = ViewBindings.findChildViewById(rootView, id);
      if (printerSettingsIv == null) {
        break missingId;
      }

      return new ViewEquipmentTaskDescriptionItemBinding((ConstraintLayout) rootView, descriptionTv,
          binding_photo, printPassportTv, printerSettingsIv);
    }
    // Reached only after a break; id then names the first missing child, for example
    // R.id.printPassportTv when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
