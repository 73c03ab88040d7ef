/*
 * Binds the progress indicator bar layout: a ConstraintLayout root that holds a faderTv text view
 * and a platform ProgressBar. inflate builds the tree and passes it to bind. bind requires both
 * children and throws a NullPointerException naming whichever is found missing first.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewProgressIndicatorBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView faderTv;

  /**
   * R.id.progressBar is the same ID the progress card binding uses for a ProgressIndicatorBarView;
   * here each bind looks it up only under its own root.
   */
  @NonNull
  public final ProgressBar progressBar;

  private ViewProgressIndicatorBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView faderTv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.faderTv = faderTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressIndicatorBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressIndicatorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done by addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_progress_indicator_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressIndicatorBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // faderTv is checked first, so when both children are missing the error names faderTv.
    missingId: {
      id = R.id.faderTv;
      TextView faderTv = ViewBindings.findChildViewById(rootView, id);
      if (faderTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewProgressIndicatorBarBinding((ConstraintLayout) rootView, faderTv, progressBar);
    }
    // id holds the ID of the lookup that returned null and is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
