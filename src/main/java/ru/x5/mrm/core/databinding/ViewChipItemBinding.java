/*
 * Binds the view_chip_item layout: a LinearLayout root wrapping a Material ChipGroup with the id
 * statesCg, exposed as a final field. inflate builds the tree and hands the root to bind, which
 * finds the ChipGroup by id and either constructs the binding or throws naming the missing id.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.x5.mrm.core.R;

public final class ViewChipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup statesCg;

  private ViewChipItemBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup statesCg) {
    this.rootView = rootView;
    this.statesCg = statesCg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree without container layout params; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root; attaching is manual and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChipItemBinding bind(@NonNull View rootView) {

    int id;
    // With a single required child, a missing statesCg breaks past the constructor to the throw,
    // leaving id equal to R.id.statesCg.
    missingId: {
      id = R.id.statesCg;
      // Assigning to ChipGroup means a view with this id of another class throws
      // ClassCastException instead of returning null.
      ChipGroup statesCg = ViewBindings.findChildViewById(rootView, id);
      if (statesCg == null) {
        break missingId;
      }

      return new ViewChipItemBinding((LinearLayout) rootView, statesCg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, produced by getResourceName just
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
