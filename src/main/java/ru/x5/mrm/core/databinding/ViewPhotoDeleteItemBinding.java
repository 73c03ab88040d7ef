/*
 * Binds R.layout.view_photo_delete_item, a ConstraintLayout that pairs a delete ImageButton with
 * an included photo card. bind finds the button, then finds the card's root and passes it to
 * ViewPhotoItemBinding.bind, so the result exposes the card's inner views through photoItem. A
 * missing view in either layout ends in a NullPointerException naming the first absent ID.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewPhotoDeleteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteIb;

  /**
   * Holds a nested binding, not a view; the card's root is reached with photoItem.getRoot().
   */
  @NonNull
  public final ViewPhotoItemBinding photoItem;

  private ViewPhotoDeleteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteIb, @NonNull ViewPhotoItemBinding photoItem) {
    this.rootView = rootView;
    this.deleteIb = deleteIb;
    this.photoItem = photoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_photo_delete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoDeleteItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.deleteIb;
      ImageButton deleteIb = ViewBindings.findChildViewById(rootView, id);
      if (deleteIb == null) {
        break missingId;
      }

      id = R.id.photoItem;
      View photoItem = ViewBindings.findChildViewById(rootView, id);
      if (photoItem == null) {
        break missingId;
      }
      // The nested bind applies its own checks to the card's children, so a failure there names an
      // ID from the photo card layout rather than deleteIb or photoItem.
      ViewPhotoItemBinding binding_photoItem = ViewPhotoItemBinding.bind(photoItem);

      return new ViewPhotoDeleteItemBinding((ConstraintLayout) rootView, deleteIb, binding_photoItem);
    }
    // Reached only by a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
