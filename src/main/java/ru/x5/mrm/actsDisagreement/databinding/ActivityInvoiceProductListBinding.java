/*
 * Connects the activity_invoice_product_list layout to typed references: a CoordinatorLayout root,
 * a ButtonFooterV1, a RecyclerView and a SearchToolbarView. Callers obtain it through inflate,
 * which inflates the layout and delegates to bind. bind looks up each child and aborts with a
 * NullPointerException naming the first missing id. Once built, the fields never change.
 */
package ru.x5.mrm.actsDisagreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.actsDisagreement.R;
import ru.x5.mrm.core.view.ButtonFooterV1;
import ru.x5.mrm.core.view.SearchToolbarView;

public final class ActivityInvoiceProductListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFooterV1 buttonFooter;

  @NonNull
  public final RecyclerView invoiceProductListRv;

  /**
   * Typed as SearchToolbarView rather than a plain Toolbar, so callers get that class's own API
   * directly without casting.
   */
  @NonNull
  public final SearchToolbarView toolbar;

  private ActivityInvoiceProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFooterV1 buttonFooter, @NonNull RecyclerView invoiceProductListRv,
      @NonNull SearchToolbarView toolbar) {
    this.rootView = rootView;
    this.buttonFooter = buttonFooter;
    this.invoiceProductListRv = invoiceProductListRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view manually keeps the returned root equal
    // to the layout's top view, whichever flag is passed.
    View root = inflater.inflate(R.layout.activity_invoice_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonFooter;
      ButtonFooterV1 buttonFooter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFooter == null) {
        break missingId;
      }

      id = R.id.invoiceProductListRv;
      RecyclerView invoiceProductListRv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceProductListRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The found view must really be a SearchToolbarView; a different view type under this id
      // fails at this assignment rather than returning null.
      SearchToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityInvoiceProductListBinding((CoordinatorLayout) rootView, buttonFooter,
          invoiceProductListRv, toolbar);
    }
    // Only reached by a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
