/*
 * Inflates the single-choice bottom sheet layout, whose root is a LinearLayout, and keeps typed
 * references to its button list and title text. inflate always ends in bind, which can also take a
 * view inflated elsewhere. bind requires buttonsRv and then titleTv. The first one missing ends
 * the call with a NullPointerException carrying its resource name.
 */
package ru.x5.mrm.selectors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.selectors.R;

public final class FragmentSingleChoiceBottomSheetNewBinding implements ViewBinding {
  /**
   * Root of this layout, a LinearLayout rather than a ConstraintLayout, returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView buttonsRv;

  @NonNull
  public final TextView titleTv;

  /**
   * Called only from bind, once both child views have been found.
   */
  private FragmentSingleChoiceBottomSheetNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView buttonsRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonsRv = buttonsRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleChoiceBottomSheetNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleChoiceBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is this layout's root. Otherwise the
    // parent would be returned and the LinearLayout cast in bind would break.
    View root = inflater.inflate(R.layout.fragment_single_choice_bottom_sheet_new, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleChoiceBottomSheetNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out to the throw with id naming that child. If buttonsRv is missing,
    // titleTv is never searched and the message names buttonsRv.
    missingId: {
      id = R.id.buttonsRv;
      RecyclerView buttonsRv = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new FragmentSingleChoiceBottomSheetNewBinding((LinearLayout) rootView, buttonsRv,
          titleTv);
    }
    // Turns the last tried ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
