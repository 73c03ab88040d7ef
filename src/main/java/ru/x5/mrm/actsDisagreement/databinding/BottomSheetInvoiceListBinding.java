/*
 * Ties the bottom_sheet_invoice_list layout to fields for its ConstraintLayout root, a
 * ButtonFooterV1 and a RecyclerView. Callers go through inflate or bind. bind looks up footer
 * before invoiceListRv and either returns the finished binding or throws, naming the first view it
 * could not find.
 */
package ru.x5.mrm.actsDisagreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.actsDisagreement.R;
import ru.x5.mrm.core.view.ButtonFooterV1;

public final class BottomSheetInvoiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFooterV1 footer;

  @NonNull
  public final RecyclerView invoiceListRv;

  private BottomSheetInvoiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFooterV1 footer, @NonNull RecyclerView invoiceListRv) {
    this.rootView = rootView;
    this.footer = footer;
    this.invoiceListRv = invoiceListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of here, so the method always has the
    // layout's own root to pass to bind.
    View root = inflater.inflate(R.layout.bottom_sheet_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInvoiceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error message: with footer missing, invoiceListRv is not looked
      // up at all.
      id = R.id.footer;
      ButtonFooterV1 footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.invoiceListRv;
      RecyclerView invoiceListRv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListRv == null) {
        break missingId;
      }

      // Reached only when both lookups returned views, so neither field of the new binding is ever
      // null.
      return new BottomSheetInvoiceListBinding((ConstraintLayout) rootView, footer, invoiceListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
