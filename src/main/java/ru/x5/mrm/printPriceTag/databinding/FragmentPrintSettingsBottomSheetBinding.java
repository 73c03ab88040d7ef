/*
 * Binds the print-settings bottom sheet layout to typed fields. inflate loads the layout and hands
 * its root to bind, which looks up the footer and the RecyclerView by ID and wraps them together
 * with the root. Callers then reach the views through the public fields and getRoot. A layout that
 * lacks either view fails inside bind, not later when the view is used.
 */
package ru.x5.mrm.printPriceTag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.DialogDoubleBtnFooter;
import ru.x5.mrm.printPriceTag.R;

public final class FragmentPrintSettingsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogDoubleBtnFooter footerView;

  @NonNull
  public final RecyclerView itemsRv;

  private FragmentPrintSettingsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogDoubleBtnFooter footerView, @NonNull RecyclerView itemsRv) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.itemsRv = itemsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintSettingsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintSettingsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. When attachToParent is set, the root is added here, and bind still receives the root
    // itself.
    View root = inflater.inflate(R.layout.fragment_print_settings_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintSettingsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footerView;
      DialogDoubleBtnFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      return new FragmentPrintSettingsBottomSheetBinding((ConstraintLayout) rootView, footerView,
          itemsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
