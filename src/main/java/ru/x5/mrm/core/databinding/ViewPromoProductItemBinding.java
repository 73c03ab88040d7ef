/*
 * Binds the promo product card layout to typed references for its label and value text views, its
 * expand and print icons, an expandable Group, a promo list RecyclerView, two separators and a
 * nested photo binding. The root is a MaterialCardView that also fills the card field. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves each child id in a
 * fixed order and binds the photo subtree through ViewPhotoItemBinding. It then either returns a
 * holder with every reference set or throws a NullPointerException naming the first missing id.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.R;

public final class ViewPromoProductItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so card and getRoot() refer
   * to one view.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View categorySeparator;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final TextView childCardPriceTv;

  @NonNull
  public final TextView childCardPriceValueTv;

  @NonNull
  public final TextView currentStockTv;

  @NonNull
  public final TextView currentStockValueTv;

  @NonNull
  public final TextView deliveryTv;

  @NonNull
  public final TextView deliveryValueTv;

  @NonNull
  public final ImageView expandIv;

  /**
   * A ConstraintLayout Group, so a visibility change on it is applied to every view it references,
   * and one call can show or hide them together.
   */
  @NonNull
  public final Group expandedGroup;

  @NonNull
  public final TextView nameTv;

  /**
   * A nested binding over the subtree found at R.id.photo rather than a single view; the photo's
   * own children are reached through it.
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
  public final ImageView printIv;

  /**
   * Only looked up here. bind sets no adapter or layout manager, so the caller must supply them
   * before any items can appear.
   */
  @NonNull
  public final RecyclerView promoListRv;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView signTopTv;

  @NonNull
  public final TextView signTopValueTv;

  /**
   * Private, taking every reference in field order. bind is the only caller and passes the root
   * twice, once as rootView and once as card.
   */
  private ViewPromoProductItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull View categorySeparator,
      @NonNull TextView categoryTv, @NonNull TextView childCardPriceTv,
      @NonNull TextView childCardPriceValueTv, @NonNull TextView currentStockTv,
      @NonNull TextView currentStockValueTv, @NonNull TextView deliveryTv,
      @NonNull TextView deliveryValueTv, @NonNull ImageView expandIv,
      @NonNull Group expandedGroup, @NonNull TextView nameTv, @NonNull ViewPhotoItemBinding photo,
      @NonNull TextView pluTv, @NonNull TextView priceTv, @NonNull TextView priceValueTv,
      @NonNull ImageView printIv, @NonNull RecyclerView promoListRv, @NonNull View separator,
      @NonNull TextView signTopTv, @NonNull TextView signTopValueTv) {
    this.rootView = rootView;
    this.card = card;
    this.categorySeparator = categorySeparator;
    this.categoryTv = categoryTv;
    this.childCardPriceTv = childCardPriceTv;
    this.childCardPriceValueTv = childCardPriceValueTv;
    this.currentStockTv = currentStockTv;
    this.currentStockValueTv = currentStockValueTv;
    this.deliveryTv = deliveryTv;
    this.deliveryValueTv = deliveryValueTv;
    this.expandIv = expandIv;
    this.expandedGroup = expandedGroup;
    this.nameTv = nameTv;
    this.photo = photo;
    this.pluTv = pluTv;
    this.priceTv = priceTv;
    this.priceValueTv = priceValueTv;
    this.printIv = printIv;
    this.promoListRv = promoListRv;
    this.separator = separator;
    this.signTopTv = signTopTv;
    this.signTopValueTv = signTopValueTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no container to build
    // LayoutParams from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand only when asked. Passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_promo_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromoProductItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException instead of the missing-view message.
      MaterialCardView card = (MaterialCardView) rootView;

      // Lookups follow field order, which is also the order that decides which id the exception
      // reports when several are missing.
      id = R.id.categorySeparator;
      View categorySeparator = ViewBindings.findChildViewById(rootView, id);
      if (categorySeparator == null) {
        break missingId;
      }

      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.childCardPriceTv;
      TextView childCardPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (childCardPriceTv == null) {
        break missingId;
      }

      id = R.id.childCardPriceValueTv;
      TextView childCardPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (childCardPriceValueTv == null) {
        break missingId;
      }

      id = R.id.currentStockTv;
      TextView currentStockTv = ViewBindings.findChildViewById(rootView, id);
      if (currentStockTv == null) {
        break missingId;
      }

      id = R.id.currentStockValueTv;
      TextView currentStockValueTv = ViewBindings.findChildViewById(rootView, id);
      if (currentStockValueTv == null) {
        break missingId;
      }

      id = R.id.deliveryTv;
      TextView deliveryTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTv == null) {
        break missingId;
      }

      id = R.id.deliveryValueTv;
      TextView deliveryValueTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryValueTv == null) {
        break missingId;
      }

      id = R.id.expandIv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.expandedGroup;
      // Found like any other child. A Group is itself a View in the hierarchy, so
      // findChildViewById can return it.
      Group expandedGroup = ViewBindings.findChildViewById(rootView, id);
      if (expandedGroup == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.photo;
      // Fetched as a plain View because typed access to its children comes from the nested binding
      // built just below.
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if a later id is missing this nested binding is
      // discarded. Nothing here catches an exception thrown by the nested bind.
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

      id = R.id.printIv;
      ImageView printIv = ViewBindings.findChildViewById(rootView, id);
      if (printIv == null) {
        break missingId;
      }

      id = R.id.promoListRv;
      RecyclerView promoListRv = ViewBindings.findChildViewById(rootView, id);
      if (promoListRv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.signTopTv;
      TextView signTopTv = ViewBindings.findChildViewById(rootView, id);
      if (signTopTv == null) {
        break missingId;
      }

      id = R.id.signTopValueTv;
      TextView signTopValueTv = ViewBindings.findChildViewById(rootView, id);
      if (signTopValueTv == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already held in card.
      return new ViewPromoProductItemBinding((MaterialCardView) rootView, card, categorySeparator,
          categoryTv, childCardPriceTv, childCardPriceValueTv, currentStockTv, currentStockValueTv,
          deliveryTv, deliveryValueTv, expandIv, expandedGroup, nameTv, binding_photo, pluTv,
          priceTv, priceValueTv, printIv, promoListRv, separator, signTopTv, signTopValueTv);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
