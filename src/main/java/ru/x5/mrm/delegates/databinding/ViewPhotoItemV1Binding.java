/*
 * Binds the photo item layout: a MaterialCardView root with a click target view, a photo image and
 * a placeholder image. It can be inflated on its own. Its bind is also called by
 * ViewPhotoDeleteItemV1Binding.bind on an included view, so the same checks run for that layout.
 * bind finds the three children in order and throws a NullPointerException naming the first absent
 * id.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.delegates.R;

public final class ViewPhotoItemV1Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so any view class is accepted under this id.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final ImageView placeholderIv;

  private ViewPhotoItemV1Binding(@NonNull MaterialCardView rootView, @NonNull View clickView,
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
  public static ViewPhotoItemV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached; if attachToParent is true the root is then added with addView, which
   * requires a non-null parent.
   */
  @NonNull
  public static ViewPhotoItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_photo_item_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order clickView, photoIv, placeholderIv, and the first absent one is the id
   * reported. The root is cast to MaterialCardView only after all three are found, so a root of
   * the wrong type throws ClassCastException only when every child exists.
   */
  @NonNull
  public static ViewPhotoItemV1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.photoIv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.placeholderIv;
      ImageView placeholderIv = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIv == null) {
        break missingId;
      }

      return new ViewPhotoItemV1Binding((MaterialCardView) rootView, clickView, photoIv,
          placeholderIv);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
