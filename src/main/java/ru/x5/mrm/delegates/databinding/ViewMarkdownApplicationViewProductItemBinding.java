/*
 * Holds typed references to the views of the markdown application product item layout, whose root
 * is a MaterialCardView, plus a nested binding for its photo subtree. Both inflate overloads
 * inflate the layout and end in bind, and bind can also be called directly on a root that is
 * already inflated. bind looks up each child by id in a fixed order and builds an instance only
 * when all of them are found. Otherwise it throws a NullPointerException naming the first id it
 * could not find. All fields are final and are set once in the private constructor, so a binding
 * always points at the views under its root.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.databinding.ViewPhotoItemBinding;
import ru.x5.mrm.delegates.R;

/**
 * Instances come only from bind, so every public field is non-null once a binding exists.
 */
public final class ViewMarkdownApplicationViewProductItemBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; in this layout it is the same object as card.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Set from the root view cast to MaterialCardView rather than from a child lookup, so card and
   * rootView refer to one view.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View commentSeparator;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView currentPriceTitleTv;

  @NonNull
  public final TextView currentPriceValueTv;

  @NonNull
  public final ImageView expandIv;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; setting its visibility affects
   * the views it references in the layout.
   */
  @NonNull
  public final Group expandedGroup;

  @NonNull
  public final TextView expirationDateTitleTv;

  @NonNull
  public final TextView expirationDateValueTv;

  @NonNull
  public final TextView longestTitleTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView newPriceTitleTv;

  @NonNull
  public final TextView newPriceValueTv;

  @NonNull
  public final TextView percentTitleTv;

  @NonNull
  public final TextView percentValueTv;

  /**
   * This is a nested binding over the view with id photo, not a view; it is created inside bind,
   * and the photo's children are reached through it.
   */
  @NonNull
  public final ViewPhotoItemBinding photo;

  @NonNull
  public final TextView pluTv;

  @NonNull
  public final TextView quantityTv;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView stockTitleTv;

  @NonNull
  public final TextView stockValueTv;

  /**
   * A ConstraintLayout Barrier, a positioning helper, found by id like the other views.
   */
  @NonNull
  public final Barrier titleBarrier;

  /**
   * Private, so that only bind can construct an instance, and bind does so only after every
   * argument has been checked for null.
   */
  private ViewMarkdownApplicationViewProductItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull View commentSeparator, @NonNull TextView commentTv,
      @NonNull TextView currentPriceTitleTv, @NonNull TextView currentPriceValueTv,
      @NonNull ImageView expandIv, @NonNull Group expandedGroup,
      @NonNull TextView expirationDateTitleTv, @NonNull TextView expirationDateValueTv,
      @NonNull TextView longestTitleTv, @NonNull TextView nameTv, @NonNull TextView newPriceTitleTv,
      @NonNull TextView newPriceValueTv, @NonNull TextView percentTitleTv,
      @NonNull TextView percentValueTv, @NonNull ViewPhotoItemBinding photo, @NonNull TextView pluTv,
      @NonNull TextView quantityTv, @NonNull View separator, @NonNull TextView stateTv,
      @NonNull TextView stockTitleTv, @NonNull TextView stockValueTv,
      @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.card = card;
    this.commentSeparator = commentSeparator;
    this.commentTv = commentTv;
    this.currentPriceTitleTv = currentPriceTitleTv;
    this.currentPriceValueTv = currentPriceValueTv;
    this.expandIv = expandIv;
    this.expandedGroup = expandedGroup;
    this.expirationDateTitleTv = expirationDateTitleTv;
    this.expirationDateValueTv = expirationDateValueTv;
    this.longestTitleTv = longestTitleTv;
    this.nameTv = nameTv;
    this.newPriceTitleTv = newPriceTitleTv;
    this.newPriceValueTv = newPriceValueTv;
    this.percentTitleTv = percentTitleTv;
    this.percentValueTv = percentValueTv;
    this.photo = photo;
    this.pluTv = pluTv;
    this.quantityTv = quantityTv;
    this.separator = separator;
    this.stateTv = stateTv;
    this.stockTitleTv = stockTitleTv;
    this.stockValueTv = stockValueTv;
    this.titleBarrier = titleBarrier;
  }

  /**
   * Returns the narrowed MaterialCardView type instead of View, so callers can use card methods
   * without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout params for the root from its XML
   * attributes; use the three-argument overload when the container is known.
   */
  @NonNull
  public static ViewMarkdownApplicationViewProductItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the root by hand afterwards, so parent only supplies layout
   * params unless attachToParent is true; passing true therefore needs a non-null parent.
   */
  @NonNull
  public static ViewMarkdownApplicationViewProductItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater create layout params for the root that suit the parent
    // type, while false keeps the root detached.
    View root = inflater.inflate(R.layout.view_markdown_application_view_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same checks run on freshly inflated layouts as on roots
    // passed in directly.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a MaterialCardView, or the cast below throws ClassCastException
   * before any lookup runs. findChildViewById is generic, so a child whose id matches but whose
   * class differs from the field type also fails with ClassCastException at its assignment.
   */
  @NonNull
  public static ViewMarkdownApplicationViewProductItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block sends every failed lookup to one shared error path below; control leaves
    // the block only by break or by the return at its end.
    missingId: {
      // card needs no lookup because the root itself fills that role.
      MaterialCardView card = (MaterialCardView) rootView;

      // id is assigned before each lookup so that, at a break, it still holds the id that was not
      // found. The order of these lookups decides which id is reported: with both commentTv and
      // nameTv absent, commentTv is named.
      id = R.id.commentSeparator;
      View commentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (commentSeparator == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.currentPriceTitleTv;
      TextView currentPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.currentPriceValueTv;
      TextView currentPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceValueTv == null) {
        break missingId;
      }

      id = R.id.expandIv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.expandedGroup;
      Group expandedGroup = ViewBindings.findChildViewById(rootView, id);
      if (expandedGroup == null) {
        break missingId;
      }

      id = R.id.expirationDateTitleTv;
      TextView expirationDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateTitleTv == null) {
        break missingId;
      }

      id = R.id.expirationDateValueTv;
      TextView expirationDateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateValueTv == null) {
        break missingId;
      }

      id = R.id.longestTitleTv;
      TextView longestTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (longestTitleTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.newPriceTitleTv;
      TextView newPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.newPriceValueTv;
      TextView newPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (newPriceValueTv == null) {
        break missingId;
      }

      id = R.id.percentTitleTv;
      TextView percentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTitleTv == null) {
        break missingId;
      }

      id = R.id.percentValueTv;
      TextView percentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (percentValueTv == null) {
        break missingId;
      }

      // photo is fetched as a plain View because its typed children are resolved by
      // ViewPhotoItemBinding below.
      id = R.id.photo;
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so its bind runs even if a
      // later id such as pluTv turns out to be absent.
      ViewPhotoItemBinding binding_photo = ViewPhotoItemBinding.bind(photo);

      id = R.id.pluTv;
      TextView pluTv = ViewBindings.findChildViewById(rootView, id);
      if (pluTv == null) {
        break missingId;
      }

      id = R.id.quantityTv;
      TextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.stockTitleTv;
      TextView stockTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTitleTv == null) {
        break missingId;
      }

      id = R.id.stockValueTv;
      TextView stockValueTv = ViewBindings.findChildViewById(rootView, id);
      if (stockValueTv == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, once as the root and
      // once through card.
      return new ViewMarkdownApplicationViewProductItemBinding((MaterialCardView) rootView, card,
          commentSeparator, commentTv, currentPriceTitleTv, currentPriceValueTv, expandIv,
          expandedGroup, expirationDateTitleTv, expirationDateValueTv, longestTitleTv, nameTv,
          newPriceTitleTv, newPriceValueTv, percentTitleTv, percentValueTv, binding_photo, pluTv,
          quantityTv, separator, stateTv, stockTitleTv, stockValueTv, titleBarrier);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException, in line with the non-null contract of
    // the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
