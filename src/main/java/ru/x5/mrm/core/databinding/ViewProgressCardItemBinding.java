/*
 * Binds a progress card under a MaterialCardView root: title and percent texts, min and max value
 * texts, and a ProgressIndicatorBarView. inflate builds the tree and passes its root to bind. bind
 * looks up the five children by ID in field order and returns a binding only when all are found.
 * Otherwise it throws a NullPointerException with the resource name of the first missing child.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.R;
import ru.x5.mrm.core.view.progressIndicatorBar.ProgressIndicatorBarView;

public final class ViewProgressCardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final TextView minValue;

  @NonNull
  public final TextView percentTv;

  /**
   * A view class from this project's core view package; bind only locates it and sets nothing on
   * it.
   */
  @NonNull
  public final ProgressIndicatorBarView progressBar;

  @NonNull
  public final TextView titleTv;

  private ViewProgressCardItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView maxValue, @NonNull TextView minValue, @NonNull TextView percentTv,
      @NonNull ProgressIndicatorBarView progressBar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.percentTv = percentTv;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the card root; attachToParent then
    // triggers an explicit addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_progress_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on any break it names the child whose lookup came back
    // null.
    missingId: {
      id = R.id.maxValue;
      TextView maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.minValue;
      TextView minValue = ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      id = R.id.percentTv;
      TextView percentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The typed assignment expects a ProgressIndicatorBarView; a view of another class with this
      // ID throws ClassCastException instead of the missing-view error.
      ProgressIndicatorBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root, or it throws ClassCastException.
      return new ViewProgressCardItemBinding((MaterialCardView) rootView, maxValue, minValue,
          percentTv, progressBar, titleTv);
    }
    // For example, when titleTv alone is missing, every earlier lookup succeeds and this reports
    // the resource name of R.id.titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
