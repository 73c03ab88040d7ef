/*
 * Wraps the view_seal_action_details layout, whose ConstraintLayout root holds four text views: a
 * date label, a date, a status and a title. inflate produces the tree and bind fills the holder,
 * rejecting any tree that lacks one of the four views. The fields are final, so the holder refers
 * to one tree for its whole lifetime.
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

import ru.x5.mrm.delegates.R;

public final class ViewSealActionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateLabelTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  private ViewSealActionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateLabelTv, @NonNull TextView dateTv, @NonNull TextView statusTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.dateLabelTv = dateLabelTv;
    this.dateTv = dateTv;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSealActionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root has no parent and no layout params
    // from one until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSealActionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_seal_action_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSealActionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each findChildViewById call searches the views below rootView, not rootView itself. It
    // returns null when the ID is absent or when rootView has no children to search.
    missingId: {
      id = R.id.dateLabelTv;
      TextView dateLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewSealActionDetailsBinding((ConstraintLayout) rootView, dateLabelTv, dateTv,
          statusTv, titleTv);
    }
    // Reached only through a break. id is therefore the dateLabelTv, dateTv, statusTv or titleTv
    // resource, whichever came first in that order and was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
