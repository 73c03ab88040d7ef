/*
 * Binds the top product item layout, a ConstraintLayout root holding:<br>- two Barriers<br>- text
 * views for name, category, PLU, prices, stock and promotion<br>- a promotion label image<br>- a
 * highlight background view<br>- a check-list RecyclerView<br>- an included photo layout.<br>The
 * inflate overloads and direct binding all meet in bind. Bind finds every child by id in a fixed
 * order, wraps the included photo view in its own ViewPhotoItemBinding, and builds this binding
 * only when every lookup succeeds. The first missing id is reported through a NullPointerException
 * carrying its resource name.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewTopProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both barriers are required: binding fails if either id is absent from the tree, even though
   * they are layout helpers rather than content views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierVertical;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final RecyclerView checkListRv;

  @NonNull
  public final TextView childCardPriceTv;

  @NonNull
  public final TextView childCardPriceValueTv;

  /**
   * Typed only as View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View highlightBg;

  @NonNull
  public final TextView nameTv;

  /**
   * Holds the binding for the included photo layout rather than its raw root view. Views inside
   * the include are reached through this field.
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
  public final ImageView promotionLabelIm;

  @NonNull
  public final TextView promotionTv;

  @NonNull
  public final TextView promotionValueTv;

  @NonNull
  public final TextView stockTv;

  @NonNull
  public final TextView stockValueTv;

  /**
   * Private, so instances come only from bind, which passes every field only after its lookup
   * returned non-null.
   */
  private ViewTopProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierVertical, @NonNull TextView categoryTv,
      @NonNull RecyclerView checkListRv, @NonNull TextView childCardPriceTv,
      @NonNull TextView childCardPriceValueTv, @NonNull View highlightBg, @NonNull TextView nameTv,
      @NonNull ViewPhotoItemBinding photo, @NonNull TextView pluTv, @NonNull TextView priceTv,
      @NonNull TextView priceValueTv, @NonNull ImageView promotionLabelIm,
      @NonNull TextView promotionTv, @NonNull TextView promotionValueTv, @NonNull TextView stockTv,
      @NonNull TextView stockValueTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierVertical = barrierVertical;
    this.categoryTv = categoryTv;
    this.checkListRv = checkListRv;
    this.childCardPriceTv = childCardPriceTv;
    this.childCardPriceValueTv = childCardPriceValueTv;
    this.highlightBg = highlightBg;
    this.nameTv = nameTv;
    this.photo = photo;
    this.pluTv = pluTv;
    this.priceTv = priceTv;
    this.priceValueTv = priceValueTv;
    this.promotionLabelIm = promotionLabelIm;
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
  public static ViewTopProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_top_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopProductItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Seventeen lookups run in declared order. For example, a layout lacking both pluTv and
    // stockTv reports pluTv, because the block exits at the first null with id still set to it.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierVertical;
      Barrier barrierVertical = ViewBindings.findChildViewById(rootView, id);
      if (barrierVertical == null) {
        break missingId;
      }

      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.checkListRv;
      RecyclerView checkListRv = ViewBindings.findChildViewById(rootView, id);
      if (checkListRv == null) {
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

      id = R.id.highlightBg;
      View highlightBg = ViewBindings.findChildViewById(rootView, id);
      if (highlightBg == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The included photo layout is found by its id like any other child. Only its presence is
      // checked here; its inner views are left to the nested bind call.
      id = R.id.photo;
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so anything the nested bind throws
      // surfaces before pluTv and the later ids are searched.
      ViewPhotoItemBinding photoBinding = ViewPhotoItemBinding.bind(photo);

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

      id = R.id.promotionLabelIm;
      ImageView promotionLabelIm = ViewBindings.findChildViewById(rootView, id);
      if (promotionLabelIm == null) {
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

      // Passes photoBinding, not the raw photo view. The argument order must match the
      // constructor's parameter list exactly, because most parameters share the TextView type and
      // a swap would still compile.
      return new ViewTopProductItemBinding((ConstraintLayout) rootView, barrier, barrierVertical,
          categoryTv, checkListRv, childCardPriceTv, childCardPriceValueTv, highlightBg, nameTv,
          photoBinding, pluTv, priceTv, priceValueTv, promotionLabelIm, promotionTv,
          promotionValueTv, stockTv, stockValueTv);
    }
    // id holds the lookup that just failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
