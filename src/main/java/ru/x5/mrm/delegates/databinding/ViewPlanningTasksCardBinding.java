/*
 * Binds the planning tasks card layout: a CardView root with an avatar image and three text views
 * for date, description and name. The inflate overloads inflate the layout without attaching it
 * and hand the root to bind. bind resolves avatarIv, dateTv, descriptionTv and nameTv in that
 * order. It returns a binding that holds all four, or throws a NullPointerException naming the
 * first id that is absent.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.delegates.R;

/**
 * The root type is the androidx CardView, not MaterialCardView as in the other card layouts of
 * this package, so getRoot exposes only CardView methods.
 */
public final class ViewPlanningTasksCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView nameTv;

  private ViewPlanningTasksCardBinding(@NonNull CardView rootView, @NonNull ImageView avatarIv,
      @NonNull TextView dateTv, @NonNull TextView descriptionTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.dateTv = dateTv;
    this.descriptionTv = descriptionTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root from its XML attributes.
   */
  @NonNull
  public static ViewPlanningTasksCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added to it with addView
   * after a detached inflation.
   */
  @NonNull
  public static ViewPlanningTasksCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_planning_tasks_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If several children are absent, the earliest in lookup order is named; for example, with
   * dateTv and nameTv both absent the message names dateTv. The CardView cast of the root runs
   * only at the return.
   */
  @NonNull
  public static ViewPlanningTasksCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ViewPlanningTasksCardBinding((CardView) rootView, avatarIv, dateTv, descriptionTv,
          nameTv);
    }
    // Maps the failed id to its resource name so the exception says which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
