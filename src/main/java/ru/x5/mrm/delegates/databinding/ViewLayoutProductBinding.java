/*
 * Holds typed references to the views of the view_layout_product layout so callers reach them
 * without repeated id lookups. Both inflate overloads end in bind, which finds every required
 * child by id, wraps the included product view in its own binding, and only then calls the private
 * constructor. Each field is final and set once, so an instance stays tied to the view tree it was
 * built from.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.databinding.ViewDefaultProductV1Binding;
import ru.x5.mrm.delegates.R;

public final class ViewLayoutProductBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to FrameLayout only
   * after all lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View highlightBg;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  /**
   * A binding for the included layout, not a View; the included layout's children are reached
   * through its fields.
   */
  @NonNull
  public final ViewDefaultProductV1Binding product;

  @NonNull
  public final MaterialButtonToggleGroup stateButtonGroup;

  @NonNull
  public final MaterialCardView stateButtonsGroupCard;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView stockTv;

  private ViewLayoutProductBinding(@NonNull FrameLayout rootView, @NonNull View highlightBg,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull ViewDefaultProductV1Binding product,
      @NonNull MaterialButtonToggleGroup stateButtonGroup,
      @NonNull MaterialCardView stateButtonsGroupCard, @NonNull TextView stateTv,
      @NonNull TextView stockTv) {
    this.rootView = rootView;
    this.highlightBg = highlightBg;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.product = product;
    this.stateButtonGroup = stateButtonGroup;
    this.stateButtonsGroupCard = stateButtonsGroupCard;
    this.stateTv = stateTv;
    this.stockTv = stockTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater even when attaching, because attachToRoot true would make it
   * return the parent rather than the layout root; the parent still supplies layout parameters.
   * Attaching is then done by hand, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewLayoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_layout_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores each id before its lookup, and the first null breaks out of the labeled block, so the
   * exception names only the first missing view in this order. For example, with highlightBg
   * present and negativeButton absent, id still holds R.id.negativeButton when the block exits.
   */
  @NonNull
  public static ViewLayoutProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.highlightBg;
      View highlightBg = ViewBindings.findChildViewById(rootView, id);
      if (highlightBg == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.product;
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      ViewDefaultProductV1Binding productBinding = ViewDefaultProductV1Binding.bind(product);

      id = R.id.stateButtonGroup;
      MaterialButtonToggleGroup stateButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (stateButtonGroup == null) {
        break missingId;
      }

      id = R.id.state_buttons_group_card;
      MaterialCardView stateButtonsGroupCard = ViewBindings.findChildViewById(rootView, id);
      if (stateButtonsGroupCard == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.stockTv;
      TextView stockTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTv == null) {
        break missingId;
      }

      return new ViewLayoutProductBinding((FrameLayout) rootView, highlightBg, negativeButton,
          positiveButton, productBinding, stateButtonGroup, stateButtonsGroupCard, stateTv,
          stockTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
