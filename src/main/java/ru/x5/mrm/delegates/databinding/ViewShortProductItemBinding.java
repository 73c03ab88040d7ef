/*
 * Binds the view_short_product_item layout: a ConstraintLayout root with a name label, the pluTv
 * text view and an included photo view. The included view is wrapped in its own
 * ViewProductPhotoV1Binding, so its children are reached through the photo field rather than
 * directly. bind checks the three IDs in order and throws on the first one missing.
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

import ru.x5.mrm.core.databinding.ViewProductPhotoV1Binding;
import ru.x5.mrm.delegates.R;

public final class ViewShortProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTv;

  /**
   * Holds a nested binding rather than a View; it is built from the view found under R.id.photo.
   */
  @NonNull
  public final ViewProductPhotoV1Binding photo;

  @NonNull
  public final TextView pluTv;

  private ViewShortProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTv,
      @NonNull ViewProductPhotoV1Binding photo, @NonNull TextView pluTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.photo = photo;
    this.pluTv = pluTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShortProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShortProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_short_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShortProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Only the included view is found here. It is passed to ViewProductPhotoV1Binding.bind
      // before pluTv is searched, so that call runs even when pluTv turns out to be missing.
      id = R.id.photo;
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      ViewProductPhotoV1Binding binding_photo = ViewProductPhotoV1Binding.bind(photo);

      id = R.id.pluTv;
      TextView pluTv = ViewBindings.findChildViewById(rootView, id);
      if (pluTv == null) {
        break missingId;
      }

      // The constructor receives the nested binding in place of the raw photo view, matching the
      // type of the photo field.
      return new ViewShortProductItemBinding((ConstraintLayout) rootView, nameTv, binding_photo,
          pluTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
