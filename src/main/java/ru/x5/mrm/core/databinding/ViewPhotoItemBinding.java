/*
 * Binds R.layout.view_photo_item, whose root is a MaterialCardView containing a click view and two
 * ImageViews, photoIv and placeholderIv. ViewPhotoDeleteItemBinding,
 * ViewNewPlanogramProductItemBinding and ViewProductInfoItemBinding reuse it by calling bind on an
 * included card's root. bind checks the three children in order and throws on the first missing
 * one.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.R;

public final class ViewPhotoItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as a plain View, so any widget with this ID satisfies bind.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final ImageView placeholderIv;

  private ViewPhotoItemBinding(@NonNull MaterialCardView rootView, @NonNull View clickView,
      @NonNull ImageView photoIv, @NonNull ImageView placeholderIv) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.photoIv = photoIv;
    this.placeholderIv = placeholderIv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.photoIv;
      // The generic lookup casts to the declared type, so a view with this ID that is not an
      // ImageView throws ClassCastException here rather than returning null.
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.placeholderIv;
      ImageView placeholderIv = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIv == null) {
        break missingId;
      }

      // The root cast requires a MaterialCardView, so callers binding an included card must pass
      // the card view itself, not its container.
      return new ViewPhotoItemBinding((MaterialCardView) rootView, clickView, photoIv,
          placeholderIv);
    }
    // Reached only by a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
