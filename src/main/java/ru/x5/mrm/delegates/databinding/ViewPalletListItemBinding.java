/*
 * Binds the pallet list item layout: a MaterialCardView root with an image view and a text view.
 * The inflate overloads inflate the layout detached and pass the root to bind. bind resolves
 * expandButtonIv and then numberTv by id and builds the binding. If either is absent it throws a
 * NullPointerException naming the first absent id.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.delegates.R;

public final class ViewPalletListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView expandButtonIv;

  @NonNull
  public final TextView numberTv;

  private ViewPalletListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView expandButtonIv, @NonNull TextView numberTv) {
    this.rootView = rootView;
    this.expandButtonIv = expandButtonIv;
    this.numberTv = numberTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPalletListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which receives the root through addView after
   * inflation.
   */
  @NonNull
  public static ViewPalletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pallet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run before the root is cast to MaterialCardView, so an absent child is reported
   * ahead of a wrong root type. A child of the wrong class fails with ClassCastException at its
   * assignment.
   */
  @NonNull
  public static ViewPalletListItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.expandButtonIv;
      ImageView expandButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (expandButtonIv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      return new ViewPalletListItemBinding((MaterialCardView) rootView, expandButtonIv, numberTv);
    }
    // The resource name of the failed id is used only in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
