/*
 * Inflates the seal control filter activity layout and holds typed references to its footer, item
 * list and toolbar. Both inflate overloads end in bind, which can also be called on a view
 * inflated elsewhere. bind resolves the three children in a fixed order and builds the holder only
 * when all are present. Otherwise it throws a NullPointerException naming the first ID it could
 * not find. The fields are final, so one binding always refers to the same view tree.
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

public final class ActivitySealControlFilterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot, which narrows
   * the ViewBinding return type to ConstraintLayout.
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
   * Private, so instances come only from bind, which passes in views it has already found and
   * checked for null.
   */
  private ActivitySealControlFilterBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySealControlFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere,
    // so the caller must add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySealControlFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attachToRoot set, LayoutInflater would return
    // the parent instead of the layout's root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_seal_control_filter, parent, false);
    // If attachToParent is true and parent is null, parent.addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySealControlFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and id still holds the ID
    // being searched. For example, if footer is found but itemsRv is not, toolbar is never looked
    // up and the message names itemsRv.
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

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type raises
      // ClassCastException, even after all children were found.
      return new ActivitySealControlFilterBinding((ConstraintLayout) rootView, footer, itemsRv,
          toolbar);
    }
    // Converts the numeric ID into its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
