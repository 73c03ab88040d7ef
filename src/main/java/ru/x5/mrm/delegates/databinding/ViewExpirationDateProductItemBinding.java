/*
 * Binds the view tree of the layout R.layout.view_expiration_date_product_item to typed, final
 * references, so callers reach each child of a product card without repeated id lookups. Both
 * inflate overloads build the tree and pass its root to bind. bind finds each required child by
 * id, casts the root to MaterialCardView, wraps the nested photo view in ViewPhotoItemBinding, and
 * hands the results to the private constructor. A binding is only returned when every child was
 * found; otherwise bind throws, so no field of a returned instance is ever null.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.databinding.ViewPhotoItemBinding;
import ru.x5.mrm.delegates.R;

public final class ViewExpirationDateProductItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as card, because bind passes the one cast root
   * to both constructor parameters.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final View expandClickView;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final View highlightBg;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView nameTv;

  /**
   * A nested binding rather than a plain view: bind finds the child with id photo and binds its
   * subtree through ViewPhotoItemBinding.bind, so the photo's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final ViewPhotoItemBinding photo;

  @NonNull
  public final TextView pluTv;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatButton soldButton;

  @NonNull
  public final TextView stacksTv;

  @NonNull
  public final TextView stockTv;

  @NonNull
  public final TextView stockValueTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself only stores references.
   */
  private ViewExpirationDateProductItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier bottomBarrier, @NonNull MaterialCardView card,
      @NonNull TextView categoryTv, @NonNull View expandClickView, @NonNull ImageView expandIv,
      @NonNull View highlightBg, @NonNull LinearLayout itemsContainer, @NonNull TextView labelTv,
      @NonNull TextView nameTv, @NonNull ViewPhotoItemBinding photo, @NonNull TextView pluTv,
      @NonNull View separator, @NonNull AppCompatButton soldButton,
      @NonNull TextView stacksTv, @NonNull TextView stockTv, @NonNull TextView stockValueTv) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.card = card;
    this.categoryTv = categoryTv;
    this.expandClickView = expandClickView;
    this.expandIv = expandIv;
    this.highlightBg = highlightBg;
    this.itemsContainer = itemsContainer;
    this.labelTv = labelTv;
    this.nameTv = nameTv;
    this.photo = photo;
    this.pluTv = pluTv;
    this.separator = separator;
    this.soldButton = soldButton;
    this.stacksTv = stacksTv;
    this.stockTv = stockTv;
    this.stockValueTv = stockValueTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ViewExpirationDateProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpirationDateProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is asked for, so that inflate returns the layout root
    // rather than the parent; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.view_expiration_date_product_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a caller asking to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, for example a reused item view; the
   * lookups run in a fixed order and the first missing id ends them.
   */
  @NonNull
  public static ViewExpirationDateProductItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets every failed lookup jump past the return to the shared error path,
    // with id still holding the failing id; if categoryTv is absent, id equals R.id.categoryTv
    // when the block is left.
    missingId: {
      id = R.id.bottomBarrier;
      // The result type comes from the local variable, so a child of the wrong class fails here
      // with ClassCastException rather than with the missing-view error.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      // The card is the root itself, not a child; because this cast comes after the barrier
      // lookup, a root of another type fails only once bottomBarrier has been found.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.expandClickView;
      View expandClickView = ViewBindings.findChildViewById(rootView, id);
      if (expandClickView == null) {
        break missingId;
      }

      id = R.id.expandIv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.highlightBg;
      View highlightBg = ViewBindings.findChildViewById(rootView, id);
      if (highlightBg == null) {
        break missingId;
      }

      id = R.id.itemsContainer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.photo;
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      // Runs only after the photo child exists; ViewPhotoItemBinding.bind may throw in turn for
      // children missing inside the photo subtree.
      ViewPhotoItemBinding binding_photo = ViewPhotoItemBinding.bind(photo);

      id = R.id.pluTv;
      TextView pluTv = ViewBindings.findChildViewById(rootView, id);
      if (pluTv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.soldButton;
      AppCompatButton soldButton = ViewBindings.findChildViewById(rootView, id);
      if (soldButton == null) {
        break missingId;
      }

      id = R.id.stacksTv;
      TextView stacksTv = ViewBindings.findChildViewById(rootView, id);
      if (stacksTv == null) {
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

      // Reached only when all fifteen lookups succeeded; the root is passed twice, as rootView and
      // as card.
      return new ViewExpirationDateProductItemBinding((MaterialCardView) rootView, bottomBarrier,
          card, categoryTv, expandClickView, expandIv, highlightBg, itemsContainer, labelTv, nameTv,
          binding_photo, pluTv, separator, soldButton, stacksTv, stockTv, stockValueTv);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; it
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view is reported as a NullPointerException at bind time, so the
    // failure does not surface later on a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
