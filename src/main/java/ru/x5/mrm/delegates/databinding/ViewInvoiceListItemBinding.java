/*
 * Holds the number, release date and supplier TextViews of a card whose root is a
 * MaterialCardView. inflate parses the layout and passes the root to bind; bind resolves numberTv,
 * releaseDateTv and supplierTv in that order and constructs the binding only after all three are
 * non-null, otherwise it throws naming the first missing id.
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

import ru.x5.mrm.delegates.R;

public final class ViewInvoiceListItemBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;

  /**
   * Public final and never reassigned, so a caller can keep these references for the binding's
   * lifetime.
   */
  @NonNull public final TextView numberTv;

  @NonNull public final TextView releaseDateTv;

  @NonNull public final TextView supplierTv;

  private ViewInvoiceListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView numberTv, @NonNull TextView releaseDateTv, @NonNull TextView supplierTv) {
    this.rootView = rootView;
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
  public static ViewInvoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInvoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation exceptions from a malformed layout propagate from here before bind runs.
    View root = inflater.inflate(R.layout.view_invoice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInvoiceListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one reports the missing view's id.
    int id;
    missingId: {
      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.releaseDateTv;
      // The search covers the views below rootView, so each TextView may be nested anywhere under
      // the card.
      TextView releaseDateTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateTv == null) {
        break missingId;
      }

      id = R.id.supplierTv;
      TextView supplierTv = ViewBindings.findChildViewById(rootView, id);
      if (supplierTv == null) {
        break missingId;
      }

      return new ViewInvoiceListItemBinding((MaterialCardView) rootView, numberTv, releaseDateTv,
          supplierTv);
    }
    // For example, a layout missing only supplierTv passes two lookups and reports supplierTv
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
