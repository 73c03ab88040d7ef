/*
 * Binds a short product row with a name, a PLU text and a delete button in a ConstraintLayout.
 * inflate turns the layout into a tree, and bind finds the three children by id, in the order
 * deleteIv, nameTv, pluTv, before handing them to the private constructor. The first absent one
 * makes bind throw.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.delegates.R;

public final class ViewProductShortInfoItemV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageButton even though the name ends in Iv, so a layout that puts a plain ImageView
   * under this id makes bind throw ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ImageButton deleteIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView pluTv;

  private ViewProductShortInfoItemV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteIv, @NonNull TextView nameTv, @NonNull TextView pluTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.nameTv = nameTv;
    this.pluTv = pluTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductShortInfoItemV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductShortInfoItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is the next step and needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.view_product_short_info_item_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductShortInfoItemV1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deleteIv;
      ImageButton deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pluTv;
      TextView pluTv = ViewBindings.findChildViewById(rootView, id);
      if (pluTv == null) {
        break missingId;
      }

      // Reached only with all three views present; the cast demands a ConstraintLayout root.
      return new ViewProductShortInfoItemV1Binding((ConstraintLayout) rootView, deleteIv, nameTv,
          pluTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
