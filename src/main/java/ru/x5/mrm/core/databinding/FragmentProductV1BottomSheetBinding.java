/*
 * Holds typed references to the fragment_product_v1_bottom_sheet layout under a LinearLayout root:
 * a footer, a title and a nested product view exposed as its own ViewDefaultProductV1Binding. The
 * inflate overloads build the tree and pass its root to bind. bind finds the footer, then finds
 * and wraps the product view, then finds the title, and throws a NullPointerException naming the
 * first missing ID.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;
import ru.x5.mrm.core.view.DialogDoubleBtnFooterV1;

public final class FragmentProductV1BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogDoubleBtnFooterV1 footerView;

  @NonNull
  public final ViewDefaultProductV1Binding productView;

  @NonNull
  public final TextView title;

  private FragmentProductV1BottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull DialogDoubleBtnFooterV1 footerView, @NonNull ViewDefaultProductV1Binding productView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.productView = productView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductV1BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductV1BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it after
    // inflating unattached.
    View root = inflater.inflate(R.layout.fragment_product_v1_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductV1BottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its ID for the error message.
    int id;
    missingId: {
      id = R.id.footerView;
      DialogDoubleBtnFooterV1 footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.productView;
      // The included product layout is found as a plain View because its content is bound
      // separately on the next step.
      View productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }
      // This call runs before the title lookup, so anything it throws surfaces even when the title
      // is also missing.
      ViewDefaultProductV1Binding binding_productView = ViewDefaultProductV1Binding.bind(productView);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and the nested binding is stored instead of the raw
      // product view.
      return new FragmentProductV1BottomSheetBinding((LinearLayout) rootView, footerView,
          binding_productView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
