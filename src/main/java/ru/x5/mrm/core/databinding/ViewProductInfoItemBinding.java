/*
 * Binds R.layout.view_product_info_item, a ConstraintLayout of product detail views such as
 * categoryTv, pluTv, priceValueTv and stockValueTv, plus an invalid tag group and an included
 * photo card. Both inflate overloads end in bind, which resolves sixteen children in a fixed
 * order, wraps the photo card in ViewPhotoItemBinding, and constructs the binding only when all
 * are found. A missing view stops bind with a NullPointerException naming the first absent ID, so
 * a binding returned by bind has no null fields.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewProductInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTv;

  /**
   * bind finds invalidTagIv and invalidTagTv by searching from the root rather than from this
   * LinearLayout, so the binding does not depend on them being inside it.
   */
  @NonNull
  public final LinearLayout invalidTagContainer;

  @NonNull
  public final ImageView invalidTagIv;

  @NonNull
  public final TextView invalidTagTv;

  @NonNull
  public final TextView lastIncomingTitle;

  @NonNull
  public final TextView lastIncomingTv;

  @NonNull
  public final TextView lastSaleTitle;

  @NonNull
  public final TextView lastSaleTv;

  /**
   * Nested binding for the included photo card; its clickView, photoIv and placeholderIv are
   * reached through this field.
   */
  @NonNull
  public final ViewPhotoItemBinding photo;

  @NonNull
  public final TextView pluTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView priceValueTv;

  @NonNull
  public final TextView promotionTv;

  @NonNull
  public final TextView promotionValueTv;

  @NonNull
  public final TextView stockTv;

  @NonNull
  public final TextView stockValueTv;

  /**
   * Private; bind is the only caller, and it passes the nested photo binding in the position
   * matching the photo field.
   */
  private ViewProductInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTv, @NonNull LinearLayout invalidTagContainer,
      @NonNull ImageView invalidTagIv, @NonNull TextView invalidTagTv,
      @NonNull TextView lastIncomingTitle, @NonNull TextView lastIncomingTv,
      @NonNull TextView lastSaleTitle, @NonNull TextView lastSaleTv,
      @NonNull ViewPhotoItemBinding photo, @NonNull TextView pluTv, @NonNull TextView priceTv,
      @NonNull TextView priceValueTv, @NonNull TextView promotionTv,
      @NonNull TextView promotionValueTv, @NonNull TextView stockTv,
      @NonNull TextView stockValueTv) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.invalidTagContainer = invalidTagContainer;
    this.invalidTagIv = invalidTagIv;
    this.invalidTagTv = invalidTagTv;
    this.lastIncomingTitle = lastIncomingTitle;
    this.lastIncomingTv = lastIncomingTv;
    this.lastSaleTitle = lastSaleTitle;
    this.lastSaleTv = lastSaleTv;
    this.photo = photo;
    this.pluTv = pluTv;
    this.priceTv = priceTv;
    this.priceValueTv = priceValueTv;
    this.promotionTv = promotionTv;
    this.promotionValueTv = promotionValueTv;
    this.stockTv = stockTv;
    this.stockValueTv = stockValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root that need a parent are dropped; use the
    // three-argument form when the view will go into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, the addView below does it, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_product_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductInfoItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups follow the field order, so with several views absent the exception reports the
      // earliest, for example categoryTv before stockValueTv.
      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.invalidTagContainer;
      LinearLayout invalidTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (invalidTagContainer == null) {
        break missingId;
      }

      id = R.id.invalidTagIv;
      ImageView invalidTagIv = ViewBindings.findChildViewById(rootView, id);
      if (invalidTagIv == null) {
        break missingId;
      }

      id = R.id.invalidTagTv;
      TextView invalidTagTv = ViewBindings.findChildViewById(rootView, id);
      if (invalidTagTv == null) {
        break missingId;
      }

      id = R.id.lastIncomingTitle;
      TextView lastIncomingTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastIncomingTitle == null) {
        break missingId;
      }

      id = R.id.lastIncomingTv;
      TextView lastIncomingTv = ViewBindings.findChildViewById(rootView, id);
      if (lastIncomingTv == null) {
        break missingId;
      }

      id = R.id.lastSaleTitle;
      TextView lastSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastSaleTitle == null) {
        break missingId;
      }

      id = R.id.lastSaleTv;
      TextView lastSaleTv = ViewBindings.findChildViewById(rootView, id);
      if (lastSaleTv == null) {
        break missingId;
      }

      id = R.id.photo;
      // Found as a plain View and bound separately; a missing child inside the card throws from
      // the nested bind with the card's own ID.
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      ViewPhotoItemBinding binding_photo = ViewPhotoItemBinding.bind(photo);

      id = R.id.pluTv;
      TextView pluTv = ViewBindings.findChildViewById(rootView, id);
      if (pluTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.priceValueTv;
      TextView priceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (priceValueTv == null) {
        break missingId;
      }

      id = R.id.promotionTv;
      TextView promotionTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionTv == null) {
        break missingId;
      }

      id = R.id.promotionValueTv;
      TextView promotionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionValueTv == null) {
        break missingId;
      }

      id = R.id.stockTv;
      TextView stockTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTv == null) {
        break missingId;
      }

      id = R.id.stockValueTv;
      TextView stockValueTv = ViewBindings.findChildViewById(rootView, id);
      if (stockValueTv == null) {
        break missingId;
      }

      // Every local is non-null here; the root must also be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ViewProductInfoItemBinding((ConstraintLayout) rootView, categoryTv,
          invalidTagContainer, invalidTagIv, invalidTagTv, lastIncomingTitle, lastIncomingTv,
          lastSaleTitle, lastSaleTv, binding_photo, pluTv, priceTv, priceValueTv, promotionTv,
          promotionValueTv, stockTv, stockValueTv);
    }
    // id still holds the value set just before the failed lookup, for example R.id.promotionTv,
    // and getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
