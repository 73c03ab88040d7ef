/*
 * Binds the V1 category selector bottom sheet layout. inflate builds
 * R.layout.fragment_category_selector_v1_bottom_sheet and hands the root to bind. bind finds five
 * views under that root: the content container, the footer, the item list, and the search field
 * with its layout. It returns a holder only when all five exist, and otherwise throws a
 * NullPointerException naming the first absent id. Unlike the other bottom sheet binding, it has
 * no title or select-all views and uses a ButtonFooterV1 footer.
 */
package ru.x5.mrm.categoryChooser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.categoryChooser.R;
import ru.x5.mrm.core.view.ButtonFooterV1;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class FragmentCategorySelectorV1BottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ButtonFooterV1 footer;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final SecuredTextInputEditText searchTiet;

  @NonNull
  public final TextInputLayout searchTil;

  private FragmentCategorySelectorV1BottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ButtonFooterV1 footer,
      @NonNull RecyclerView itemsRv, @NonNull SecuredTextInputEditText searchTiet,
      @NonNull TextInputLayout searchTil) {
    this.rootView = rootView;
    this.content = content;
    this.footer = footer;
    this.itemsRv = itemsRv;
    this.searchTiet = searchTiet;
    this.searchTil = searchTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorySelectorV1BottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorySelectorV1BottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the inflated root rather than the parent,
    // which bind needs. The parent only contributes layout params, and the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_category_selector_v1_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorySelectorV1BottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run in the order content, footer, itemsRv, searchTiet, searchTil. id holds the
    // current lookup's id, so a break names exactly the view not found. For example, a layout
    // without footer reports footer even if itemsRv is also absent.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      return new FragmentCategorySelectorV1BottomSheetBinding((ConstraintLayout) rootView, content,
          footer, itemsRv, searchTiet, searchTil);
    }
    // Resolves the numeric id through the root's resources into its readable resource name, so the
    // exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
