/*
 * Binds the vacancy item layout, a ConstraintLayout root with two TextViews for a full and a short
 * position text. Both inflated and existing views pass through bind, which requires both children.
 * If either is missing, bind throws a NullPointerException naming the first one absent.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewVacancyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fullPositionTv;

  @NonNull
  public final TextView shortPositionTv;

  private ViewVacancyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fullPositionTv, @NonNull TextView shortPositionTv) {
    this.rootView = rootView;
    this.fullPositionTv = fullPositionTv;
    this.shortPositionTv = shortPositionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVacancyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVacancyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. Attaching happens through addView
    // below, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vacancy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVacancyItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // fullPositionTv is checked first, so a layout missing both views reports R.id.fullPositionTv.
    missingId: {
      id = R.id.fullPositionTv;
      TextView fullPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (fullPositionTv == null) {
        break missingId;
      }

      id = R.id.shortPositionTv;
      TextView shortPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (shortPositionTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. A different root type fails with a
      // ClassCastException rather than the missing-view error.
      return new ViewVacancyItemBinding((ConstraintLayout) rootView, fullPositionTv,
          shortPositionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
