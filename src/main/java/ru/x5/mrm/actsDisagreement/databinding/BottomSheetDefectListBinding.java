/*
 * Binds the bottom_sheet_defect_list layout: a ConstraintLayout root holding a RecyclerView and a
 * ButtonFooterV1. inflate builds the tree and delegates to bind. bind finds defectListRv and then
 * footer and returns a holder with both. It throws a NullPointerException naming whichever was
 * absent first.
 */
package ru.x5.mrm.actsDisagreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.actsDisagreement.R;
import ru.x5.mrm.core.view.ButtonFooterV1;

public final class BottomSheetDefectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView defectListRv;

  @NonNull
  public final ButtonFooterV1 footer;

  private BottomSheetDefectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView defectListRv, @NonNull ButtonFooterV1 footer) {
    this.rootView = rootView;
    this.defectListRv = defectListRv;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDefectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDefectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it receives the root solely through the addView call
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_defect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDefectListBinding bind(@NonNull View rootView) {
    int id;
    // defectListRv is checked first, so when both views are absent the error names defectListRv.
    missingId: {
      id = R.id.defectListRv;
      RecyclerView defectListRv = ViewBindings.findChildViewById(rootView, id);
      if (defectListRv == null) {
        break missingId;
      }

      id = R.id.footer;
      ButtonFooterV1 footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Both children were found; the root must be a ConstraintLayout for this cast to succeed.
      return new BottomSheetDefectListBinding((ConstraintLayout) rootView, defectListRv, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
