/*
 * Holds typed references to the views of the view_markdown_application_edit_product_item layout:
 * paired TextInputLayout and SecuredTextInputEditText fields, text and image views, an ErrorView,
 * a Barrier and an included photo layout. Callers get an instance from either inflate overload or
 * from bind on an existing root. All paths go through bind, which finds 25 children by id before
 * the private constructor runs. The root is a MaterialCardView and is also exposed as the card
 * field, so card and getRoot() return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.core.databinding.ViewPhotoItemBinding;
import ru.x5.mrm.core.view.ErrorView;
import ru.x5.mrm.delegates.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class ViewMarkdownApplicationEditProductItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is cast from the view passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout helper, but it is still looked up like any other child, so bind throws if
   * no view with this id exists.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Same object as rootView. bind takes it from a cast of the root, not from a lookup, so it can
   * never be the view reported missing.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final SecuredTextInputEditText commentTiet;

  @NonNull
  public final TextInputLayout commentTil;

  @NonNull
  public final SecuredTextInputEditText commentTypeTiet;

  @NonNull
  public final TextInputLayout commentTypeTil;

  @NonNull
  public final SecuredTextInputEditText currentPriceTiet;

  @NonNull
  public final TextInputLayout currentPriceTil;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ErrorView errorEv;

  @NonNull
  public final SecuredTextInputEditText expirationDateTiet;

  @NonNull
  public final TextInputLayout expirationDateTil;

  @NonNull
  public final SecuredTextInputEditText markdownPercentTiet;

  @NonNull
  public final TextInputLayout markdownPercentTil;

  @NonNull
  public final SecuredTextInputEditText markdownQuantityTiet;

  @NonNull
  public final TextInputLayout markdownQuantityTil;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final SecuredTextInputEditText newPriceTiet;

  @NonNull
  public final TextInputLayout newPriceTil;

  /**
   * Binding for the included photo layout, not the raw View found under R.id.photo.
   */
  @NonNull
  public final ViewPhotoItemBinding photo;

  @NonNull
  public final TextView pluTv;

  @NonNull
  public final ImageView promoLabelIv;

  @NonNull
  public final TextView promoTitleTv;

  @NonNull
  public final TextView promoTv;

  @NonNull
  public final SecuredTextInputEditText stockTiet;

  @NonNull
  public final TextInputLayout stockTil;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private ViewMarkdownApplicationEditProductItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier, @NonNull MaterialCardView card,
      @NonNull SecuredTextInputEditText commentTiet, @NonNull TextInputLayout commentTil,
      @NonNull SecuredTextInputEditText commentTypeTiet, @NonNull TextInputLayout commentTypeTil,
      @NonNull SecuredTextInputEditText currentPriceTiet,
      @NonNull TextInputLayout currentPriceTil, @NonNull ImageView deleteIv,
      @NonNull ErrorView errorEv, @NonNull SecuredTextInputEditText expirationDateTiet,
      @NonNull TextInputLayout expirationDateTil,
      @NonNull SecuredTextInputEditText markdownPercentTiet,
      @NonNull TextInputLayout markdownPercentTil,
      @NonNull SecuredTextInputEditText markdownQuantityTiet,
      @NonNull TextInputLayout markdownQuantityTil, @NonNull TextView nameTv,
      @NonNull SecuredTextInputEditText newPriceTiet, @NonNull TextInputLayout newPriceTil,
      @NonNull ViewPhotoItemBinding photo, @NonNull TextView pluTv,
      @NonNull ImageView promoLabelIv, @NonNull TextView promoTitleTv, @NonNull TextView promoTv,
      @NonNull SecuredTextInputEditText stockTiet, @NonNull TextInputLayout stockTil) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.card = card;
    this.commentTiet = commentTiet;
    this.commentTil = commentTil;
    this.commentTypeTiet = commentTypeTiet;
    this.commentTypeTil = commentTypeTil;
    this.currentPriceTiet = currentPriceTiet;
    this.currentPriceTil = currentPriceTil;
    this.deleteIv = deleteIv;
    this.errorEv = errorEv;
    this.expirationDateTiet = expirationDateTiet;
    this.expirationDateTil = expirationDateTil;
    this.markdownPercentTiet = markdownPercentTiet;
    this.markdownPercentTil = markdownPercentTil;
    this.markdownQuantityTiet = markdownQuantityTiet;
    this.markdownQuantityTil = markdownQuantityTil;
    this.nameTv = nameTv;
    this.newPriceTiet = newPriceTiet;
    this.newPriceTil = newPriceTil;
    this.photo = photo;
    this.pluTv = pluTv;
    this.promoLabelIv = promoLabelIv;
    this.promoTitleTv = promoTitleTv;
    this.promoTv = promoTv;
    this.stockTiet = stockTiet;
    this.stockTil = stockTil;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkdownApplicationEditProductItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the layout_ attributes of the root are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, because true would make LayoutInflater
   * return the parent instead of the card root that bind needs. The parent, if given, still
   * supplies layout parameters. With attachToParent true it must be non-null, since addView is
   * called on it directly.
   */
  @NonNull
  public static ViewMarkdownApplicationEditProductItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_markdown_application_edit_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, and the first null result breaks out of the labeled block
   * with that id still set, so only the earliest missing view in this order is named. For example,
   * if barrier and commentTiet are found but commentTil is not, the message ends with the resource
   * name of R.id.commentTil, even if later views are also absent.
   */
  @NonNull
  public static ViewMarkdownApplicationEditProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.barrier;
      // The result type comes from the declared variable, so a view with this id but of another
      // class fails with ClassCastException instead of returning null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Runs after the barrier check. A root that is not a MaterialCardView but also lacks barrier
      // therefore reports the missing barrier; otherwise it fails here with ClassCastException.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.commentTiet;
      SecuredTextInputEditText commentTiet = ViewBindings.findChildViewById(rootView, id);
      if (commentTiet == null) {
        break missingId;
      }

      id = R.id.commentTil;
      TextInputLayout commentTil = ViewBindings.findChildViewById(rootView, id);
      if (commentTil == null) {
        break missingId;
      }

      id = R.id.commentTypeTiet;
      SecuredTextInputEditText commentTypeTiet = ViewBindings.findChildViewById(rootView, id);
      if (commentTypeTiet == null) {
        break missingId;
      }

      id = R.id.commentTypeTil;
      TextInputLayout commentTypeTil = ViewBindings.findChildViewById(rootView, id);
      if (commentTypeTil == null) {
        break missingId;
      }

      id = R.id.currentPriceTiet;
      SecuredTextInputEditText currentPriceTiet = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceTiet == null) {
        break missingId;
      }

      id = R.id.currentPriceTil;
      TextInputLayout currentPriceTil = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceTil == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.errorEv;
      ErrorView errorEv = ViewBindings.findChildViewById(rootView, id);
      if (errorEv == null) {
        break missingId;
      }

      id = R.id.expirationDateTiet;
      SecuredTextInputEditText expirationDateTiet = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateTiet == null) {
        break missingId;
      }

      id = R.id.expirationDateTil;
      TextInputLayout expirationDateTil = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateTil == null) {
        break missingId;
      }

      id = R.id.markdownPercentTiet;
      SecuredTextInputEditText markdownPercentTiet = ViewBindings.findChildViewById(rootView, id);
      if (markdownPercentTiet == null) {
        break missingId;
      }

      id = R.id.markdownPercentTil;
      TextInputLayout markdownPercentTil = ViewBindings.findChildViewById(rootView, id);
      if (markdownPercentTil == null) {
        break missingId;
      }

      id = R.id.markdownQuantityTiet;
      SecuredTextInputEditText markdownQuantityTiet = ViewBindings.findChildViewById(rootView, id);
      if (markdownQuantityTiet == null) {
        break missingId;
      }

      id = R.id.markdownQuantityTil;
      TextInputLayout markdownQuantityTil = ViewBindings.findChildViewById(rootView, id);
      if (markdownQuantityTil == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.newPriceTiet;
      SecuredTextInputEditText newPriceTiet = ViewBindings.findChildViewById(rootView, id);
      if (newPriceTiet == null) {
        break missingId;
      }

      id = R.id.newPriceTil;
      TextInputLayout newPriceTil = ViewBindings.findChildViewById(rootView, id);
      if (newPriceTil == null) {
        break missingId;
      }

      id = R.id.photo;
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      // Reached only when the photo view exists. The included layout is then bound through its own
      // bind, and that binding is stored in place of the raw view.
      ViewPhotoItemBinding photoBinding = ViewPhotoItemBinding.bind(photo);

      id = R.id.pluTv;
      TextView pluTv = ViewBindings.findChildViewById(rootView, id);
      if (pluTv == null) {
        break missingId;
      }

      id = R.id.promoLabelIv;
      ImageView promoLabelIv = ViewBindings.findChildViewById(rootView, id);
      if (promoLabelIv == null) {
        break missingId;
      }

      id = R.id.promoTitleTv;
      TextView promoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (promoTitleTv == null) {
        break missingId;
      }

      id = R.id.promoTv;
      TextView promoTv = ViewBindings.findChildViewById(rootView, id);
      if (promoTv == null) {
        break missingId;
      }

      id = R.id.stockTiet;
      SecuredTextInputEditText stockTiet = ViewBindings.findChildViewById(rootView, id);
      if (stockTiet == null) {
        break missingId;
      }

      id = R.id.stockTil;
      TextInputLayout stockTil = ViewBindings.findChildViewById(rootView, id);
      if (stockTil == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held as card.
      return new ViewMarkdownApplicationEditProductItemBinding((MaterialCardView) rootView, barrier,
          card, commentTiet, commentTil, commentTypeTiet, commentTypeTil, currentPriceTiet,
          currentPriceTil, deleteIv, errorEv, expirationDateTiet, expirationDateTil,
          markdownPercentTiet, markdownPercentTil, markdownQuantityTiet, markdownQuantityTil,
          nameTv, newPriceTiet, newPriceTil, photoBinding, pluTv, promoLabelIv, promoTitleTv,
          promoTv, stockTiet, stockTil);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
