/*
 * Binds the name, pluTv and quantity TextViews of a MaterialCardView product card. A caller
 * obtains it through inflate, which creates the layout and delegates to bind, or calls bind
 * directly on an existing view. bind checks nameTv, pluTv and quantityTv in turn and throws a
 * NullPointerException naming the first absent one.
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

public final class ViewInvoiceProductItemBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;

  @NonNull public final TextView nameTv;

  @NonNull public final TextView pluTv;

  @NonNull public final TextView quantityTv;

  /**
   * Private, so every instance comes from bind with all references checked non-null.
   */
  private ViewInvoiceProductItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView nameTv, @NonNull TextView pluTv, @NonNull TextView quantityTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.pluTv = pluTv;
    this.quantityTv = quantityTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInvoiceProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInvoiceProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, bind runs on a root that is already in parent, so a bind failure
    // leaves it attached.
    View root = inflater.inflate(R.layout.view_invoice_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInvoiceProductItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one reports the missing view's id.
    int id;
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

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

      // Casting here rather than at entry means a wrong root type is only detected after all child
      // lookups pass.
      return new ViewInvoiceProductItemBinding((MaterialCardView) rootView, nameTv, pluTv,
          quantityTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
