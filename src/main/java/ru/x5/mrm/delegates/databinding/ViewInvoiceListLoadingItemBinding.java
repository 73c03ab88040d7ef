/*
 * Has the same three TextViews and MaterialCardView root as the invoice list item binding but
 * inflates its own loading layout, so both layouts must declare numberTv, releaseDateTv and
 * supplierTv. inflate hands the parsed root to bind, which finds the three children in order and
 * builds the binding only when all are present.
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

public final class ViewInvoiceListLoadingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view a caller places in a hierarchy.
   */
  @NonNull private final MaterialCardView rootView;

  @NonNull public final TextView numberTv;

  @NonNull public final TextView releaseDateTv;

  @NonNull public final TextView supplierTv;

  private ViewInvoiceListLoadingItemBinding(@NonNull MaterialCardView rootView,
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
  public static ViewInvoiceListLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInvoiceListLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses view_invoice_list_loading_item rather than the regular item layout; the field set is
    // the same, but the ids are resolved within this layout.
    View root = inflater.inflate(R.layout.view_invoice_list_loading_item, parent, false);
    if (attachToParent) {
      // Attached only after inflation succeeds, so an InflateException leaves parent unchanged.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInvoiceListLoadingItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one reports the missing view's id.
    int id;
    missingId: {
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

      // Reached only when all three lookups returned views; the cast requires a MaterialCardView
      // root.
      return new ViewInvoiceListLoadingItemBinding((MaterialCardView) rootView, numberTv,
          releaseDateTv, supplierTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
