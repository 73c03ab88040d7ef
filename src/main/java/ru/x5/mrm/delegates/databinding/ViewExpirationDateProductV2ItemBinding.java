/*
 * Binds the view tree of R.layout.view_expiration_date_product_v2_item, a product card, to typed
 * final references. The inflate overloads inflate the layout and forward its root to bind. bind
 * casts the root to MaterialCardView, looks up eleven required children in a fixed order, binds
 * the nested photo subtree through ViewPhotoItemBinding, and passes everything to the private
 * constructor. Any missing child makes bind throw, so a returned binding never holds a null field.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.databinding.ViewPhotoItemBinding;
import ru.x5.mrm.delegates.R;

public final class ViewExpirationDateProductV2ItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind stores the same cast object here and in card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final View highlightBg;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Nested binding for the photo child, so the photo's own children are reached through it rather
   * than by further lookups here.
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
   * Private: only bind creates instances, after each view has been found; no checks happen here.
   */
  private ViewExpirationDateProductV2ItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull TextView categoryTv, @NonNull View highlightBg,
      @NonNull TextView labelTv, @NonNull TextView nameTv, @NonNull ViewPhotoItemBinding photo,
      @NonNull TextView pluTv, @NonNull View separator, @NonNull AppCompatButton soldButton,
      @NonNull TextView stacksTv, @NonNull TextView stockTv, @NonNull TextView stockValueTv) {
    this.rootView = rootView;
    this.card = card;
    this.categoryTv = categoryTv;
    this.highlightBg = highlightBg;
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

  @NonNull
  public static ViewExpirationDateProductV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpirationDateProductV2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of the parent; the parent, if any,
    // only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.view_expiration_date_product_v2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpirationDateProductV2ItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out of this block with id set to the missing id, skipping the
    // return; if nameTv is absent, the error names R.id.nameTv and no later lookup runs.
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView fails at once
      // with ClassCastException, not with the missing-view error.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.categoryTv;
      // The type is taken from the local variable; a child with this id but another class fails
      // with ClassCastException.
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.highlightBg;
      View highlightBg = ViewBindings.findChildViewById(rootView, id);
      if (highlightBg == null) {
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
      // Only reached when the photo child exists; this nested bind can still throw for views
      // missing inside the photo subtree.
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

      // Runs only when all eleven lookups succeeded; the root appears twice, as rootView and as
      // card.
      return new ViewExpirationDateProductV2ItemBinding((MaterialCardView) rootView, card,
          categoryTv, highlightBg, labelTv, nameTv, binding_photo, pluTv, separator, soldButton,
          stacksTv, stockTv, stockValueTv);
    }
    // Builds a readable resource name from the failing id for the message; an id unknown to these
    // resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
