/*
 * Binds fragment_edit_shift_bottom_sheet, a LinearLayout root with a DialogDoubleBtnFooter and a
 * RecyclerView, and exposes both as final fields. bind checks footerView first and itemsRv second,
 * and only when both are found does the private constructor run, so the fields are never null.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;
import ru.x5.mrm.core.view.DialogDoubleBtnFooter;

public final class FragmentEditShiftBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The footerView id resolves to a DialogDoubleBtnFooter in this layout;
   * FragmentExpirationDateBottomSheetBinding uses the same id name typed as
   * DialogDoubleBtnFooterNew.
   */
  @NonNull
  public final DialogDoubleBtnFooter footerView;

  @NonNull
  public final RecyclerView itemsRv;

  private FragmentEditShiftBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull DialogDoubleBtnFooter footerView, @NonNull RecyclerView itemsRv) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.itemsRv = itemsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditShiftBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; a given parent lends layout parameters, and addView
   * attaches only when asked, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentEditShiftBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_shift_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditShiftBottomSheetBinding bind(@NonNull View rootView) {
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

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentEditShiftBottomSheetBinding((LinearLayout) rootView, footerView, itemsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
