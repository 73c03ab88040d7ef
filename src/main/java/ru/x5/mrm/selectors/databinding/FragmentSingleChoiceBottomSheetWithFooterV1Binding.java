/*
 * Inflates the single-choice bottom sheet variant that has a footer, with a LinearLayout root, a
 * footer and an item list. Both inflate overloads pass the inflated root to bind, and bind is also
 * public for views the caller inflated. bind locates footer and then itemsRv and constructs the
 * binding only when both are present. When one is missing, a NullPointerException names its
 * resource ID.
 */
package ru.x5.mrm.selectors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooterV1;
import ru.x5.mrm.selectors.R;

public final class FragmentSingleChoiceBottomSheetWithFooterV1Binding implements ViewBinding {
  /**
   * Private LinearLayout root, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonFooterV1 footer;

  @NonNull
  public final RecyclerView itemsRv;

  /**
   * Private; bind is the only caller and supplies views it has verified as non-null.
   */
  private FragmentSingleChoiceBottomSheetWithFooterV1Binding(@NonNull LinearLayout rootView,
      @NonNull ButtonFooterV1 footer, @NonNull RecyclerView itemsRv) {
    this.rootView = rootView;
    this.footer = footer;
    this.itemsRv = itemsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleChoiceBottomSheetWithFooterV1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleChoiceBottomSheetWithFooterV1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own root. Attachment, when asked for,
    // is done by addView below.
    View root = inflater.inflate(R.layout.fragment_single_choice_bottom_sheet_with_footer_v1,
        parent, false);
    // Requesting attachment without a parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleChoiceBottomSheetWithFooterV1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Checks footer first, then itemsRv. A break leaves id at the child that failed, so a layout
    // missing both reports only footer.
    missingId: {
      id = R.id.footer;
      ButtonFooterV1 footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new FragmentSingleChoiceBottomSheetWithFooterV1Binding((LinearLayout) rootView, footer,
          itemsRv);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
