/*
 * Binds the view_select_invoice_list_item_with_position_type layout. Its MaterialCardView root
 * holds two radio buttons, two text views, and number, release date and supplier labels. inflate
 * builds the card and bind resolves all seven children by ID, building the holder only when every
 * one is present. The holder only stores the views; it adds no listeners and keeps no state of its
 * own.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import ru.x5.mrm.delegates.R;

public final class ViewSelectInvoiceListItemWithPositionTypeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialRadioButton frovRadioBtn;

  @NonNull
  public final TextView frovTv;

  @NonNull
  public final MaterialRadioButton nonFrovRadioBtn;

  @NonNull
  public final TextView nonFrovTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView releaseDateTv;

  @NonNull
  public final TextView supplierTv;

  private ViewSelectInvoiceListItemWithPositionTypeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialRadioButton frovRadioBtn, @NonNull TextView frovTv,
      @NonNull MaterialRadioButton nonFrovRadioBtn, @NonNull TextView nonFrovTv,
      @NonNull TextView numberTv, @NonNull TextView releaseDateTv, @NonNull TextView supplierTv) {
    this.rootView = rootView;
    this.frovRadioBtn = frovRadioBtn;
    this.frovTv = frovTv;
    this.nonFrovRadioBtn = nonFrovRadioBtn;
    this.nonFrovTv = nonFrovTv;
    this.numberTv = numberTv;
    this.releaseDateTv = releaseDateTv;
    this.supplierTv = supplierTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectInvoiceListItemWithPositionTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller must add getRoot() to a
    // container before the card can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectInvoiceListItemWithPositionTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the card take layout params from it,
    // while bind still receives the card and not the parent.
    View root = inflater.inflate(R.layout.view_select_invoice_list_item_with_position_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectInvoiceListItemWithPositionTypeBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order frovRadioBtn, frovTv, nonFrovRadioBtn, nonFrovTv,
    // numberTv, releaseDateTv, supplierTv. A layout lacking both nonFrovTv and supplierTv reports
    // only nonFrovTv, since the first break skips the rest.
    missingId: {
      id = R.id.frovRadioBtn;
      MaterialRadioButton frovRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (frovRadioBtn == null) {
        break missingId;
      }

      id = R.id.frovTv;
      TextView frovTv = ViewBindings.findChildViewById(rootView, id);
      if (frovTv == null) {
        break missingId;
      }

      id = R.id.nonFrovRadioBtn;
      MaterialRadioButton nonFrovRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (nonFrovRadioBtn == null) {
        break missingId;
      }

      id = R.id.nonFrovTv;
      TextView nonFrovTv = ViewBindings.findChildViewById(rootView, id);
      if (nonFrovTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.releaseDateTv;
      TextView releaseDateTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateTv == null) {
        break missingId;
      }

      id = R.id.supplierTv;
      TextView supplierTv = ViewBindings.findChildViewById(rootView, id);
      if (supplierTv == null) {
        break missingId;
      }

      return new ViewSelectInvoiceListItemWithPositionTypeBinding((MaterialCardView) rootView,
          frovRadioBtn, frovTv, nonFrovRadioBtn, nonFrovTv, numberTv, releaseDateTv, supplierTv);
    }
    // The missing view is reported as a plain NullPointerException rather than a dedicated type,
    // so callers that want to handle it must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
