/*
 * Inflates the initial seal entry activity layout and wraps its root with direct references to the
 * footer, item list and toolbar. Both inflate paths pass the inflated root to bind, and callers
 * may also call bind on their own view. bind checks footer, itemsRv and toolbar in that order and
 * constructs the binding only if none is missing. A missing child ends in a NullPointerException
 * that carries that child's resource name.
 */
package ru.x5.mrm.sealing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooterV1;
import ru.x5.mrm.sealing.R;

public final class ActivitySealInitialEntryBinding implements ViewBinding {
  /**
   * Private root, returned as a ConstraintLayout by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFooterV1 footer;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, so every field is a view that bind actually located.
   */
  private ActivitySealInitialEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFooterV1 footer, @NonNull RecyclerView itemsRv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.footer = footer;
    this.itemsRv = itemsRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySealInitialEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySealInitialEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root, not the parent.
    // When requested, attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_seal_initial_entry, parent, false);
    // Calling this with attachToParent true but a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySealInitialEntryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the child that was absent.
    // A layout lacking only toolbar passes the first two checks and reports toolbar.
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

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new ActivitySealInitialEntryBinding((ConstraintLayout) rootView, footer, itemsRv,
          toolbar);
    }
    // The resource name of the last attempted ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
