/*
 * Wraps the view tree inflated from R.layout.view_new_planogram_product_item in one object whose
 * public final fields hold each child view the row uses, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which looks up every required child by ID, wraps
 * the nested photo card in its own ViewPhotoItemBinding, and only then calls the private
 * constructor. If any lookup fails, bind throws instead of returning a partial binding, so every
 * field of a returned instance is non-null. The object holds view references only and keeps no
 * other state.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewNewPlanogramProductItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierFacePositionTitle;

  @NonNull
  public final Barrier barrierFacePositionValue;

  @NonNull
  public final RecyclerView checkListRv;

  @NonNull
  public final TextView facePositionValueOffsetTv;

  @NonNull
  public final TextView faceTitleTv;

  @NonNull
  public final TextView faceValueTv;

  @NonNull
  public final View highlightBg;

  @NonNull
  public final TextView merchGroupTv;

  @NonNull
  public final TextView nameTv;

  /**
   * A nested binding over the included photo card rather than a single view; its own fields reach
   * the card's children.
   */
  @NonNull
  public final ViewPhotoItemBinding photo;

  @NonNull
  public final TextView pluTv;

  @NonNull
  public final TextView positionTitleTv;

  @NonNull
  public final TextView positionValueTv;

  @NonNull
  public final TextView quantityTitleTv;

  @NonNull
  public final TextView quantityValueTv;

  @NonNull
  public final TextView stockTv;

  @NonNull
  public final TextView stockValueTv;

  /**
   * Private, so instances come only from bind, which passes every argument after its null check.
   */
  private ViewNewPlanogramProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierFacePositionTitle,
      @NonNull Barrier barrierFacePositionValue, @NonNull RecyclerView checkListRv,
      @NonNull TextView facePositionValueOffsetTv, @NonNull TextView faceTitleTv,
      @NonNull TextView faceValueTv, @NonNull View highlightBg, @NonNull TextView merchGroupTv,
      @NonNull TextView nameTv, @NonNull ViewPhotoItemBinding photo, @NonNull TextView pluTv,
      @NonNull TextView positionTitleTv, @NonNull TextView positionValueTv,
      @NonNull TextView quantityTitleTv, @NonNull TextView quantityValueTv,
      @NonNull TextView stockTv, @NonNull TextView stockValueTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierFacePositionTitle = barrierFacePositionTitle;
    this.barrierFacePositionValue = barrierFacePositionValue;
    this.checkListRv = checkListRv;
    this.facePositionValueOffsetTv = facePositionValueOffsetTv;
    this.faceTitleTv = faceTitleTv;
    this.faceValueTv = faceValueTv;
    this.highlightBg = highlightBg;
    this.merchGroupTv = merchGroupTv;
    this.nameTv = nameTv;
    this.photo = photo;
    this.pluTv = pluTv;
    this.positionTitleTv = positionTitleTv;
    this.positionValueTv = positionValueTv;
    this.quantityTitleTv = quantityTitleTv;
    this.quantityValueTv = quantityValueTv;
    this.stockTv = stockTv;
    this.stockValueTv = stockValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout attributes on the root that depend on a
   * parent are not applied; when the root will go into a container, use the three-argument form.
   */
  @NonNull
  public static ViewNewPlanogramProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewPlanogramProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout parameters, but attachment is
    // always false here, leaving it to the explicit addView below.
    View root = inflater.inflate(R.layout.view_new_planogram_product_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attachment, so the returned object refers to the same views now held
    // by the parent.
    return bind(root);
  }

  @NonNull
  public static ViewNewPlanogramProductItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the error names the first
      // one reached, starting here with barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierFacePositionTitle;
      Barrier barrierFacePositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierFacePositionTitle == null) {
        break missingId;
      }

      id = R.id.barrierFacePositionValue;
      Barrier barrierFacePositionValue = ViewBindings.findChildViewById(rootView, id);
      if (barrierFacePositionValue == null) {
        break missingId;
      }

      id = R.id.checkListRv;
      RecyclerView checkListRv = ViewBindings.findChildViewById(rootView, id);
      if (checkListRv == null) {
        break missingId;
      }

      id = R.id.facePositionValueOffsetTv;
      TextView facePositionValueOffsetTv = ViewBindings.findChildViewById(rootView, id);
      if (facePositionValueOffsetTv == null) {
        break missingId;
      }

      id = R.id.faceTitleTv;
      TextView faceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (faceTitleTv == null) {
        break missingId;
      }

      id = R.id.faceValueTv;
      TextView faceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (faceValueTv == null) {
        break missingId;
      }

      id = R.id.highlightBg;
      View highlightBg = ViewBindings.findChildViewById(rootView, id);
      if (highlightBg == null) {
        break missingId;
      }

      id = R.id.merchGroupTv;
      TextView merchGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (merchGroupTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.photo;
      // The photo child is fetched as a plain View and then handed to the nested binding, which
      // runs its own lookups and can throw naming one of the card's IDs rather than one from this
      // layout.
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

      id = R.id.positionTitleTv;
      TextView positionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTitleTv == null) {
        break missingId;
      }

      id = R.id.positionValueTv;
      TextView positionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (positionValueTv == null) {
        break missingId;
      }

      id = R.id.quantityTitleTv;
      TextView quantityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTitleTv == null) {
        break missingId;
      }

      id = R.id.quantityValueTv;
      TextView quantityValueTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityValueTv == null) {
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

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ViewNewPlanogramProductItemBinding((ConstraintLayout) rootView, barrier,
          barrierFacePositionTitle, barrierFacePositionValue, checkListRv,
          facePositionValueOffsetTv, faceTitleTv, faceValueTv, highlightBg, merchGroupTv, nameTv,
          binding_photo, pluTv, positionTitleTv, positionValueTv, quantityTitleTv, quantityValueTv,
          stockTv, stockValueTv);
    }
    // getResourceName turns the numeric ID left by the failed lookup into its full resource name,
    // in package:type/entry form, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without stockValueTv, for example, gets past every earlier check and yields a
    // message ending in id/stockValueTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
