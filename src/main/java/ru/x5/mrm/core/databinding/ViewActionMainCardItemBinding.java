/*
 * Binds the view_action_main_card_item layout, a MaterialCardView with an icon, a title and three
 * counter TextViews, to typed fields. Either inflate overload creates the tree and passes it to
 * bind. bind resolves all five children in a fixed order and stops at the first absent one. A
 * missing child becomes a NullPointerException whose message carries the resource name of that
 * child's ID, so a layout edit that drops a view fails at bind time, not at first use.
 */
package ru.x5.mrm.core.databinding;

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

import ru.x5.mrm.core.R;

public final class ViewActionMainCardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconCardIV;

  @NonNull
  public final TextView mainCounterTv;

  @NonNull
  public final TextView secondCounterTv;

  @NonNull
  public final TextView thirdCounterTv;

  @NonNull
  public final TextView titleTv;

  private ViewActionMainCardItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView iconCardIV, @NonNull TextView mainCounterTv,
      @NonNull TextView secondCounterTv, @NonNull TextView thirdCounterTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconCardIV = iconCardIV;
    this.mainCounterTv = mainCounterTv;
    this.secondCounterTv = secondCounterTv;
    this.thirdCounterTv = thirdCounterTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionMainCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionMainCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only shapes layout params. Attaching by hand
    // below keeps the returned view the card itself, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_action_main_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionMainCardItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup: a break skips the
    // constructor and reaches the throw with id set to the child that was not found.
    missingId: {
      id = R.id.iconCardIV;
      ImageView iconCardIV = ViewBindings.findChildViewById(rootView, id);
      if (iconCardIV == null) {
        break missingId;
      }

      id = R.id.mainCounterTv;
      TextView mainCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (mainCounterTv == null) {
        break missingId;
      }

      id = R.id.secondCounterTv;
      TextView secondCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (secondCounterTv == null) {
        break missingId;
      }

      id = R.id.thirdCounterTv;
      TextView thirdCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdCounterTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView; a different root type raises
      // ClassCastException here rather than the missing-ID error.
      return new ViewActionMainCardItemBinding((MaterialCardView) rootView, iconCardIV,
          mainCounterTv, secondCounterTv, thirdCounterTv, titleTv);
    }
    // getResourceName turns the int ID into text of the form package:id/entry, so the message
    // names the view, e.g. ending in id/thirdCounterTv when only that counter is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
