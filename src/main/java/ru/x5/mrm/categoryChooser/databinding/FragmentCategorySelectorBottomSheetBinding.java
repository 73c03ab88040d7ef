/*
 * Binds the category selector bottom sheet layout. inflate builds
 * R.layout.fragment_category_selector_bottom_sheet and passes its root to bind. bind finds six
 * views under that root: the footer, the item list, the search field and its layout, the
 * select-all checkbox and the title. All six lookups must succeed before the holder is built; the
 * first one that fails ends bind with a NullPointerException naming that id. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package ru.x5.mrm.categoryChooser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.categoryChooser.R;
import ru.x5.mrm.core.view.DialogDoubleBtnFooterNew;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class FragmentCategorySelectorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogDoubleBtnFooterNew footerView;

  @NonNull
  public final RecyclerView itemsRv;

  /**
   * Kept as a separate field from searchTil, and both must be present. bind looks up searchTiet
   * first, so a layout lacking both reports searchTiet.
   */
  @NonNull
  public final SecuredTextInputEditText searchTiet;

  @NonNull
  public final TextInputLayout searchTil;

  @NonNull
  public final CheckBox selectAllCb;

  @NonNull
  public final TextView titleTv;

  private FragmentCategorySelectorBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogDoubleBtnFooterNew footerView, @NonNull RecyclerView itemsRv,
      @NonNull SecuredTextInputEditText searchTiet, @NonNull TextInputLayout searchTil,
      @NonNull CheckBox selectAllCb, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.itemsRv = itemsRv;
    this.searchTiet = searchTiet;
    this.searchTil = searchTil;
    this.selectAllCb = selectAllCb;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorySelectorBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorySelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root instead of the parent. The parent is
    // still used for layout params, and attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_category_selector_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorySelectorBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Checks run in the order footerView, itemsRv, searchTiet, searchTil, selectAllCb, titleTv.
    // Each later lookup runs only if every earlier one found its view, and id is reassigned before
    // each so it always names the current lookup.
    missingId: {
      id = R.id.footerView;
      DialogDoubleBtnFooterNew footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.searchTiet;
      SecuredTextInputEditText searchTiet = ViewBindings.findChildViewById(rootView, id);
      if (searchTiet == null) {
        break missingId;
      }

      id = R.id.searchTil;
      TextInputLayout searchTil = ViewBindings.findChildViewById(rootView, id);
      if (searchTil == null) {
        break missingId;
      }

      id = R.id.selectAllCb;
      CheckBox selectAllCb = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so no field of the holder is null. A root
      // that is not a ConstraintLayout throws ClassCastException here instead.
      return new FragmentCategorySelectorBottomSheetBinding((ConstraintLayout) rootView, footerView,
          itemsRv, searchTiet, searchTil, selectAllCb, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
