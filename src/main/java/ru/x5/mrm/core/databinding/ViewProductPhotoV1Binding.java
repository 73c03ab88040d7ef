/*
 * Binds a product photo layout whose MaterialCardView root holds a plain click view, the photo
 * image and three placeholder views: placeholderLoadIv, placeholderErrorIv and
 * placeholderNoPhotoTv. inflate builds the tree and hands its root to bind. bind resolves the five
 * children by ID in field order and constructs the binding only when each is present. Otherwise it
 * throws a NullPointerException naming the first ID it did not find.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.R;

public final class ViewProductPhotoV1Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed only as View, so a widget of any class that carries this ID satisfies bind.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final ImageView placeholderErrorIv;

  @NonNull
  public final ImageView placeholderLoadIv;

  @NonNull
  public final TextView placeholderNoPhotoTv;

  private ViewProductPhotoV1Binding(@NonNull MaterialCardView rootView, @NonNull View clickView,
      @NonNull ImageView photoIv, @NonNull ImageView placeholderErrorIv,
      @NonNull ImageView placeholderLoadIv, @NonNull TextView placeholderNoPhotoTv) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.photoIv = photoIv;
    this.placeholderErrorIv = placeholderErrorIv;
    this.placeholderLoadIv = placeholderLoadIv;
    this.placeholderNoPhotoTv = placeholderNoPhotoTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductPhotoV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductPhotoV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation take its layout params; the root is attached only by the
    // addView below, and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.view_product_photo_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductPhotoV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, so when several children are missing only the earliest in
    // this order is reported.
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

      id = R.id.placeholderErrorIv;
      ImageView placeholderErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (placeholderErrorIv == null) {
        break missingId;
      }

      id = R.id.placeholderLoadIv;
      ImageView placeholderLoadIv = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLoadIv == null) {
        break missingId;
      }

      id = R.id.placeholderNoPhotoTv;
      TextView placeholderNoPhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (placeholderNoPhotoTv == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ViewProductPhotoV1Binding((MaterialCardView) rootView, clickView, photoIv,
          placeholderErrorIv, placeholderLoadIv, placeholderNoPhotoTv);
    }
    // id keeps the value set just before the failed lookup; for example, it is R.id.photoIv when
    // clickView was found but photoIv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
