/*
 * Wraps the view tree inflated from the view_markdown_price_item layout in one object that holds
 * typed references to its seventeen child views and to the ConstraintLayout root. Callers can use
 * either inflate method, and both end in bind, or they can pass an existing root to bind directly.
 * bind looks each child up by id in a fixed order and throws at the first one missing. So a built
 * instance always has every field set, and all fields are final and assigned once in the private
 * constructor.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.core.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class ViewMarkdownPriceItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper, not a visible control, but it is found and stored like
   * every other child, so the layout must give it this id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView checkoutPriceTv;

  @NonNull
  public final TextView checkoutPriceValueTv;

  @NonNull
  public final TextView maxMarkdownTv;

  @NonNull
  public final TextView maxMarkdownValueTv;

  @NonNull
  public final LinearLayout priceWithMarkdownContainer;

  @NonNull
  public final SecuredTextInputEditText priceWithMarkdownTiet;

  @NonNull
  public final TextInputLayout priceWithMarkdownTil;

  @NonNull
  public final TextView priceWithMarkdownTv;

  @NonNull
  public final TextView priceWithMarkdownUnit;

  @NonNull
  public final LinearLayout quantityContainer;

  @NonNull
  public final SecuredTextInputEditText quantityTiet;

  @NonNull
  public final TextInputLayout quantityTil;

  @NonNull
  public final TextView quantityTv;

  @NonNull
  public final TextView quantityUnit;

  @NonNull
  public final TextView regularPriceTv;

  @NonNull
  public final TextView regularPriceValueTv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * by the time it is stored.
   */
  private ViewMarkdownPriceItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView checkoutPriceTv, @NonNull TextView checkoutPriceValueTv,
      @NonNull TextView maxMarkdownTv, @NonNull TextView maxMarkdownValueTv,
      @NonNull LinearLayout priceWithMarkdownContainer,
      @NonNull SecuredTextInputEditText priceWithMarkdownTiet,
      @NonNull TextInputLayout priceWithMarkdownTil, @NonNull TextView priceWithMarkdownTv,
      @NonNull TextView priceWithMarkdownUnit, @NonNull LinearLayout quantityContainer,
      @NonNull SecuredTextInputEditText quantityTiet, @NonNull TextInputLayout quantityTil,
      @NonNull TextView quantityTv, @NonNull TextView quantityUnit,
      @NonNull TextView regularPriceTv, @NonNull TextView regularPriceValueTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkoutPriceTv = checkoutPriceTv;
    this.checkoutPriceValueTv = checkoutPriceValueTv;
    this.maxMarkdownTv = maxMarkdownTv;
    this.maxMarkdownValueTv = maxMarkdownValueTv;
    this.priceWithMarkdownContainer = priceWithMarkdownContainer;
    this.priceWithMarkdownTiet = priceWithMarkdownTiet;
    this.priceWithMarkdownTil = priceWithMarkdownTil;
    this.priceWithMarkdownTv = priceWithMarkdownTv;
    this.priceWithMarkdownUnit = priceWithMarkdownUnit;
    this.quantityContainer = quantityContainer;
    this.quantityTiet = quantityTiet;
    this.quantityTil = quantityTil;
    this.quantityTv = quantityTv;
    this.quantityUnit = quantityUnit;
    this.regularPriceTv = regularPriceTv;
    this.regularPriceValueTv = regularPriceValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewMarkdownPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkdownPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach on, it would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view. The parent
    // is still passed so the root gets layout params built from it.
    View root = inflater.inflate(R.layout.view_markdown_price_item, parent, false);
    // Attachment is done by hand here, and it requires a non-null parent whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds all seventeen children under rootView by id, in declaration order. rootView must be the
   * ConstraintLayout root of this layout; a root of another type makes the cast before the
   * constructor throw ClassCastException even when every id is found.
   */
  @NonNull
  public static ViewMarkdownPriceItemBinding bind(@NonNull View rootView) {
    // The first id not found is kept in `id` and reported after the block.
    int id;
    missingId: {
      // Each step stores the id before its lookup. On a null result, the break leaves exactly that
      // id for the error message, and lookups after a miss never run.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.checkoutPriceTv;
      TextView checkoutPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPriceTv == null) {
        break missingId;
      }

      id = R.id.checkoutPriceValueTv;
      TextView checkoutPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPriceValueTv == null) {
        break missingId;
      }

      id = R.id.maxMarkdownTv;
      TextView maxMarkdownTv = ViewBindings.findChildViewById(rootView, id);
      if (maxMarkdownTv == null) {
        break missingId;
      }

      id = R.id.maxMarkdownValueTv;
      TextView maxMarkdownValueTv = ViewBindings.findChildViewById(rootView, id);
      if (maxMarkdownValueTv == null) {
        break missingId;
      }

      id = R.id.priceWithMarkdownContainer;
      LinearLayout priceWithMarkdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceWithMarkdownContainer == null) {
        break missingId;
      }

      id = R.id.priceWithMarkdownTiet;
      SecuredTextInputEditText priceWithMarkdownTiet = ViewBindings.findChildViewById(rootView, id);
      if (priceWithMarkdownTiet == null) {
        break missingId;
      }

      id = R.id.priceWithMarkdownTil;
      TextInputLayout priceWithMarkdownTil = ViewBindings.findChildViewById(rootView, id);
      if (priceWithMarkdownTil == null) {
        break missingId;
      }

      id = R.id.priceWithMarkdownTv;
      TextView priceWithMarkdownTv = ViewBindings.findChildViewById(rootView, id);
      if (priceWithMarkdownTv == null) {
        break missingId;
      }

      id = R.id.priceWithMarkdownUnit;
      TextView priceWithMarkdownUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceWithMarkdownUnit == null) {
        break missingId;
      }

      id = R.id.quantityContainer;
      LinearLayout quantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (quantityContainer == null) {
        break missingId;
      }

      id = R.id.quantityTiet;
      SecuredTextInputEditText quantityTiet = ViewBindings.findChildViewById(rootView, id);
      if (quantityTiet == null) {
        break missingId;
      }

      id = R.id.quantityTil;
      TextInputLayout quantityTil = ViewBindings.findChildViewById(rootView, id);
      if (quantityTil == null) {
        break missingId;
      }

      id = R.id.quantityTv;
      TextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.quantityUnit;
      TextView quantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (quantityUnit == null) {
        break missingId;
      }

      id = R.id.regularPriceTv;
      TextView regularPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceTv == null) {
        break missingId;
      }

      id = R.id.regularPriceValueTv;
      TextView regularPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceValueTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ViewMarkdownPriceItemBinding((ConstraintLayout) rootView, barrier,
          checkoutPriceTv, checkoutPriceValueTv, maxMarkdownTv, maxMarkdownValueTv,
          priceWithMarkdownContainer, priceWithMarkdownTiet, priceWithMarkdownTil,
          priceWithMarkdownTv, priceWithMarkdownUnit, quantityContainer, quantityTiet, quantityTil,
          quantityTv, quantityUnit, regularPriceTv, regularPriceValueTv);
    }
    // Resources.getResourceName turns the numeric id into its full name of the form
    // package:id/entry. For example, if quantityTil is the first view missing, the message ends
    // with id/quantityTil, and quantityTv and the views after it were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so a layout lacking a required
    // view fails at bind time rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
