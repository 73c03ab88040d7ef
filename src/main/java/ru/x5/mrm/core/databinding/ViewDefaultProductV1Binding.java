/*
 * Binds the view_default_product_v1 layout, a ConstraintLayout with category, name and PLU texts,
 * a right icon, and a photo area that has its own ViewProductPhotoV1Binding. bind resolves the
 * children in order and builds the photo's binding from its found view, so callers reach the
 * photo's children through the photo field. A missing direct child ends in a NullPointerException
 * naming its ID.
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

public final class ViewDefaultProductV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Holds a binding, not a view; its own root and children are reached through it.
   */
  @NonNull
  public final ViewProductPhotoV1Binding photo;

  @NonNull
  public final TextView pluTv;

  @NonNull
  public final ImageView rightIconIv;

  private ViewDefaultProductV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTv, @NonNull TextView nameTv,
      @NonNull ViewProductPhotoV1Binding photo, @NonNull TextView pluTv,
      @NonNull ImageView rightIconIv) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.nameTv = nameTv;
    this.photo = photo;
    this.pluTv = pluTv;
    this.rightIconIv = rightIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultProductV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the product view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultProductV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind gets this layout's root; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.view_default_product_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultProductV1Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.photo;
      // Looked up as a plain View, because only its subtree matters here and that subtree is
      // handed to the nested binding.
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      // The nested bind runs before pluTv and rightIconIv are looked up, so anything it throws
      // comes ahead of those two checks.
      ViewProductPhotoV1Binding binding_photo = ViewProductPhotoV1Binding.bind(photo);

      id = R.id.pluTv;
      TextView pluTv = ViewBindings.findChildViewById(rootView, id);
      if (pluTv == null) {
        break missingId;
      }

      id = R.id.rightIconIv;
      ImageView rightIconIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIconIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewDefaultProductV1Binding((ConstraintLayout) rootView, categoryTv, nameTv,
          binding_photo, pluTv, rightIconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
