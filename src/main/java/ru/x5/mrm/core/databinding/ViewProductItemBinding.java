/*
 * Holds typed references to the views of the product item layout under a ConstraintLayout root.
 * The inflate overloads build the view tree and pass its root to bind. bind looks up each child by
 * ID, wraps the productPhoto child in a nested ViewPhotoItemBinding, and builds the binding only
 * when every required child is found. Every child except the guideline is required; a missing one
 * ends in a NullPointerException that names its resource.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the bound tree has no view with this ID, because bind never tests it, so check it
   * before use.
   */
  @Nullable
  public final Guideline buttonsGuideline;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView productCategoryTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final ViewPhotoItemBinding productPhoto;

  @NonNull
  public final TextView productPluTv;

  @NonNull
  public final TextView stateTv;

  private ViewProductItemBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline buttonsGuideline, @NonNull ImageView deleteIv,
      @NonNull TextView productCategoryTv, @NonNull TextView productNameTv,
      @NonNull ViewPhotoItemBinding productPhoto, @NonNull TextView productPluTv,
      @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.buttonsGuideline = buttonsGuideline;
    this.deleteIv = deleteIv;
    this.productCategoryTv = productCategoryTv;
    this.productNameTv = productNameTv;
    this.productPhoto = productPhoto;
    this.productPluTv = productPluTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the returned view is the layout root, not the parent. The addView below does the
    // attaching; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.view_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing child for the code after this block.
    missingId: {
      // The guideline is optional and is not checked for null.
      id = R.id.buttonsGuideline;
      Guideline buttonsGuideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.productCategoryTv;
      TextView productCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productPhoto;
      View productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }
      // The photo child's inner views are resolved by ViewPhotoItemBinding.bind, not by this
      // method.
      ViewPhotoItemBinding binding_productPhoto = ViewPhotoItemBinding.bind(productPhoto);

      id = R.id.productPluTv;
      TextView productPluTv = ViewBindings.findChildViewById(rootView, id);
      if (productPluTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // here, even after every child was found.
      return new ViewProductItemBinding((ConstraintLayout) rootView, buttonsGuideline, deleteIv,
          productCategoryTv, productNameTv, binding_productPhoto, productPluTv, stateTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
