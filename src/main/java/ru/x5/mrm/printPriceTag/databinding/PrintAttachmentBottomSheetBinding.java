/*
 * Binds the attachment bottom sheet layout to typed fields: a title, a list, a footer and two
 * separators. inflate loads the layout and passes its root to bind. bind looks up all five views
 * in a fixed order and builds the binding only if each one is found. Otherwise it throws with the
 * name of the first ID it could not find.
 */
package ru.x5.mrm.printPriceTag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.DialogDoubleBtnFooter;
import ru.x5.mrm.printPriceTag.R;

public final class PrintAttachmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View footerSeparator;

  @NonNull
  public final DialogDoubleBtnFooter footerView;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final TextView titleTv;

  private PrintAttachmentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View footerSeparator, @NonNull DialogDoubleBtnFooter footerView,
      @NonNull View headerSeparator, @NonNull RecyclerView itemsRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.footerSeparator = footerSeparator;
    this.footerView = footerView;
    this.headerSeparator = headerSeparator;
    this.itemsRv = itemsRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintAttachmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintAttachmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout parameters from the
    // parent, while the returned view stays the root that bind needs.
    View root = inflater.inflate(R.layout.print_attachment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintAttachmentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID just searched. For
    // example, if footerSeparator and footerView are found but headerSeparator is not, id is
    // R.id.headerSeparator and the exception below names that resource.
    missingId: {
      id = R.id.footerSeparator;
      View footerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (footerSeparator == null) {
        break missingId;
      }

      id = R.id.footerView;
      DialogDoubleBtnFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.headerSeparator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new PrintAttachmentBottomSheetBinding((ConstraintLayout) rootView, footerSeparator,
          footerView, headerSeparator, itemsRv, titleTv);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
