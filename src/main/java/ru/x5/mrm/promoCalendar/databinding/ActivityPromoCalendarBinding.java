/*
 * Holds typed references to the views of the activity_promo_calendar layout: a ButtonFooterNew
 * footer, a RecyclerView and a Toolbar under a CoordinatorLayout root. Both inflate overloads
 * create the layout and pass its root to bind. bind looks up each child by id and either builds
 * the binding or throws, so an instance exists only with every field non-null.
 */
package ru.x5.mrm.promoCalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooterNew;
import ru.x5.mrm.promoCalendar.R;

public final class ActivityPromoCalendarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFooterNew footerView;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPromoCalendarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFooterNew footerView, @NonNull RecyclerView itemsRv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.itemsRv = itemsRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params
    // without adding the view; attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_promo_calendar, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first lookup that returns null. id still holds that view's
    // id, so the exception names the first missing view in the order footerView, itemsRv, toolbar.
    missingId: {
      id = R.id.footerView;
      ButtonFooterNew footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout.
      return new ActivityPromoCalendarBinding((CoordinatorLayout) rootView, footerView, itemsRv,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
