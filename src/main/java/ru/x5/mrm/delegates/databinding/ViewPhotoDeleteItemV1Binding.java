/*
 * Binds a photo tile with a delete button: a ConstraintLayout root holding an ImageButton and an
 * included photo item, which is wrapped in its own ViewPhotoItemV1Binding. bind finds deleteIb
 * first, then the photoItem view, and builds the nested binding from that view before constructing
 * this one. An absent deleteIb or photoItem throws a NullPointerException here. An absent view
 * inside the photo item is reported by ViewPhotoItemV1Binding.bind instead.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.delegates.R;

public final class ViewPhotoDeleteItemV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteIb;

  /**
   * A nested binding; the photo item's own views are reached through it rather than through fields
   * of this class.
   */
  @NonNull
  public final ViewPhotoItemV1Binding photoItem;

  private ViewPhotoDeleteItemV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteIb, @NonNull ViewPhotoItemV1Binding photoItem) {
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
  public static ViewPhotoDeleteItemV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the detached root is then added to it with
   * addView.
   */
  @NonNull
  public static ViewPhotoDeleteItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_photo_delete_item_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoDeleteItemV1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deleteIb;
      ImageButton deleteIb = ViewBindings.findChildViewById(rootView, id);
      if (deleteIb == null) {
        break missingId;
      }

      // photoItem is fetched as a plain View because its typed children are resolved by the nested
      // bind call below.
      id = R.id.photoItem;
      View photoItem = ViewBindings.findChildViewById(rootView, id);
      if (photoItem == null) {
        break missingId;
      }
      // ViewPhotoItemV1Binding.bind expects this view to be a MaterialCardView that contains
      // clickView, photoIv and placeholderIv. Its NullPointerException or ClassCastException
      // propagates out of this bind unchanged.
      ViewPhotoItemV1Binding binding_photoItem = ViewPhotoItemV1Binding.bind(photoItem);

      return new ViewPhotoDeleteItemV1Binding((ConstraintLayout) rootView, deleteIb,
          binding_photoItem);
    }
    // Reached only for deleteIb or photoItem, so the message names one of those two ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
