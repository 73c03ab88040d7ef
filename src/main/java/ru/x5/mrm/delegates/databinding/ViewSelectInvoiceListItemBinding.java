/*
 * Binds the view_select_invoice_list_item layout to typed fields: a MaterialCardView root with a
 * number label, a radio button, a release date label and a supplier label. inflate creates the
 * card, and bind resolves its four children by ID in that order, throwing on the first missing
 * one. The binding exposes the card through getRoot.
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

public final class ViewSelectInvoiceListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final MaterialRadioButton radioBtn;

  @NonNull
  public final TextView releaseDateTv;

  @NonNull
  public final TextView supplierTv;

  private ViewSelectInvoiceListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView numberTv, @NonNull MaterialRadioButton radioBtn,
      @NonNull TextView releaseDateTv, @NonNull TextView supplierTv) {
    this.rootView = rootView;
    this.numberTv = numberTv;
    this.radioBtn = radioBtn;
    this.releaseDateTv = releaseDateTv;
    this.supplierTv = supplierTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectInvoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectInvoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated without attaching, so bind receives the card itself. When
    // attachToParent is true, the card is then added as the parent's last child.
    View root = inflater.inflate(R.layout.view_select_invoice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectInvoiceListItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If numberTv and radioBtn are found but releaseDateTv is
    // not, the break leaves id on releaseDateTv and supplierTv is skipped.
    missingId: {
      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      MaterialRadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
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

      // The root must be a MaterialCardView. Calling bind on a view of another class with the same
      // child IDs fails here with ClassCastException.
      return new ViewSelectInvoiceListItemBinding((MaterialCardView) rootView, numberTv, radioBtn,
          releaseDateTv, supplierTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
