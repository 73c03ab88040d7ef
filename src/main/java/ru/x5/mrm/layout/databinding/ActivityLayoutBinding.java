/*
 * Wraps the views of the activity_layout resource so callers reach the footer, item list and
 * toolbar through typed fields instead of repeated lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child by id and builds the object
 * only when all three are found. The root must be a CoordinatorLayout, because bind casts it.
 */
package ru.x5.mrm.layout.databinding;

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

import ru.x5.mrm.core.view.ButtonFooterV1;
import ru.x5.mrm.layout.R;

public final class ActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFooterV1 footer;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFooterV1 footer, @NonNull RecyclerView itemsRv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.footer = footer;
    this.itemsRv = itemsRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still passing parent keeps the parent's layout
    // params; the view is added by hand next, so with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing, so a break leaves id naming the first absent view;
    // for example, with footer found but itemsRv missing, id ends as R.id.itemsRv.
    missingId: {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLayoutBinding((CoordinatorLayout) rootView, footer, itemsRv, toolbar);
    }
    // Reached only through a break; the resource name turns the numeric id into readable text for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
