/*
 * Binds fragment_button_footer_bottom_sheet: a ConstraintLayout root holding a RecyclerView, an
 * AppCompatImageView and a LinearLayout, each exposed as a final field. Callers obtain the binding
 * from inflate or bind, then reach the views through these fields and through getRoot, which
 * returns the same root view that bind received. A missing view stops binding with a
 * NullPointerException carrying its resource name.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class FragmentButtonFooterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView btnItemsRv;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final LinearLayout closeBtnContainer;

  private FragmentButtonFooterBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView btnItemsRv, @NonNull AppCompatImageView closeBtn,
      @NonNull LinearLayout closeBtnContainer) {
    this.rootView = rootView;
    this.btnItemsRv = btnItemsRv;
    this.closeBtn = closeBtn;
    this.closeBtnContainer = closeBtnContainer;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentButtonFooterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters; when attachToParent is true,
   * the root is added with addView, which requires a non-null parent.
   */
  @NonNull
  public static FragmentButtonFooterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_button_footer_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentButtonFooterBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before its null check, so when closeBtn is absent but btnItemsRv
    // is present, id holds closeBtn's id at the throw.
    missingId: {
      id = R.id.btnItemsRv;
      RecyclerView btnItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (btnItemsRv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.closeBtnContainer;
      LinearLayout closeBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnContainer == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentButtonFooterBottomSheetBinding((ConstraintLayout) rootView, btnItemsRv,
          closeBtn, closeBtnContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
