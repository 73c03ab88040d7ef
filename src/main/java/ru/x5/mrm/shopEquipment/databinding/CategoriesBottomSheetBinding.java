/*
 * Wraps the views of the categories_bottom_sheet layout: a LinearLayout root holding a
 * DialogDoubleBtnFooter and a RecyclerView. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up footerView and then itemsRv, and returns a binding only when both
 * exist.
 */
package ru.x5.mrm.shopEquipment.databinding;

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
import ru.x5.mrm.shopEquipment.R;

public final class CategoriesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogDoubleBtnFooter footerView;

  @NonNull
  public final RecyclerView itemsRv;

  private CategoriesBottomSheetBinding(@NonNull LinearLayout rootView,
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
  public static CategoriesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only affects layout parameters, and addView is
    // called below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.categories_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the last looked-up ID.
    int id;
    missingId: {
      // footerView is checked before itemsRv. If footerView is found and itemsRv is not, the break
      // leaves R.id.itemsRv in id, and that name appears in the exception.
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

      // The root is cast to LinearLayout only after both children are found, so a root of another
      // type surfaces as ClassCastException, not as a missing view.
      return new CategoriesBottomSheetBinding((LinearLayout) rootView, footerView, itemsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
