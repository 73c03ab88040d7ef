/*
 * Holds typed references to the description text, error text and progress bar of the
 * view_progress_size_bar_item layout. Both inflate methods build the view tree and hand it to
 * bind. bind finds each child by ID in a fixed order and passes them to the private constructor.
 * bind also works on a tree inflated elsewhere.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.progressIndicatorBar.ProgressIndicatorBarView;
import ru.x5.mrm.delegates.R;

public final class ViewProgressSizeBarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final ProgressIndicatorBarView progressBar;

  private ViewProgressSizeBarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTv, @NonNull TextView errorTv,
      @NonNull ProgressIndicatorBarView progressBar) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.errorTv = errorTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressSizeBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressSizeBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. attachToRoot stays
    // false and the view is added below instead, so a null parent with attachToParent true throws
    // a NullPointerException on addView.
    View root = inflater.inflate(R.layout.view_progress_size_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressSizeBarItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. If
    // descriptionTv is found but errorTv is not, the exception names errorTv and progressBar is
    // never searched.
    missingId: {
      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressIndicatorBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewProgressSizeBarItemBinding((ConstraintLayout) rootView, descriptionTv,
          errorTv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
