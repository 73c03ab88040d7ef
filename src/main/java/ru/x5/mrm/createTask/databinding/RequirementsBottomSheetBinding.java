/*
 * Gives typed access to the requirements bottom sheet: a LinearLayout root, a
 * DialogDoubleBtnFooter and the itemsRv RecyclerView. bind resolves the footer and then the list,
 * constructing the binding only when both exist; inflate just builds the tree, optionally attaches
 * it, and delegates to bind.
 */
package ru.x5.mrm.createTask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.DialogDoubleBtnFooter;
import ru.x5.mrm.createTask.R;

public final class RequirementsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogDoubleBtnFooter footerView;

  @NonNull
  public final RecyclerView itemsRv;

  private RequirementsBottomSheetBinding(@NonNull LinearLayout rootView,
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
  public static RequirementsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequirementsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the sheet root rather than parent; addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.requirements_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequirementsBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so if both views are missing the
      // message names footerView.
      id = R.id.footerView;
      DialogDoubleBtnFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reassigning id before each lookup is what lets the error path report exactly which view
      // was absent.
      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new RequirementsBottomSheetBinding((LinearLayout) rootView, footerView, itemsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
