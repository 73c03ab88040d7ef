/*
 * Binds a layout whose only required child is an included photo item. Either inflate overload
 * passes through bind, which finds that child, wraps it in its own binding and returns it with the
 * ConstraintLayout root.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.databinding.ViewPhotoItemBinding;
import ru.x5.mrm.delegates.R;

public final class ViewEquipmentControlPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPhotoItemBinding photoItem;

  private ViewEquipmentControlPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPhotoItemBinding photoItem) {
    this.rootView = rootView;
    this.photoItem = photoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEquipmentControlPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEquipmentControlPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout's own root, and a given parent only
    // lends layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.view_equipment_control_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEquipmentControlPhotoItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.photoItem;
      View photoItem = ViewBindings.findChildViewById(rootView, id);
      if (photoItem == null) {
        break missingId;
      }
      // The child found by id becomes the root passed to ViewPhotoItemBinding.bind, and photoItem
      // exposes the resulting binding, not the raw view.
      ViewPhotoItemBinding binding_photoItem = ViewPhotoItemBinding.bind(photoItem);

      return new ViewEquipmentControlPhotoItemBinding((ConstraintLayout) rootView, binding_photoItem
          );
    }
    // This is reached only through the break, so id still holds R.id.photoItem, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
