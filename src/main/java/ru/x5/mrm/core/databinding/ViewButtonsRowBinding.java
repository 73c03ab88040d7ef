/*
 * Binds the view_buttons_row layout: a FrameLayout root wrapping a LinearLayout with the id
 * container, which is exposed as a field. inflate creates the tree and passes the root to bind,
 * which finds container and either constructs the binding or throws naming the missing id.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewButtonsRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  private ViewButtonsRowBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: layout params from a container are not applied and the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout root; attaching is manual
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_buttons_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonsRowBinding bind(@NonNull View rootView) {

    int id;
    // With one required child the labeled block has a single exit: a missing container breaks past
    // the constructor to the throw, with id still holding R.id.container.
    missingId: {
      id = R.id.container;
      // The result is assigned to LinearLayout, so a view with this id of another type throws
      // ClassCastException instead of yielding null.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ViewButtonsRowBinding((FrameLayout) rootView, container);
    }
    // getResourceName gives the readable resource name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
