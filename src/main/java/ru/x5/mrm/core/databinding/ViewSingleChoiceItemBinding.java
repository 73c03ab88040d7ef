/*
 * Connects the view_single_choice_item layout to a binding object holding its attachments
 * RecyclerView, icon, radio group and title. Each inflate overload inflates the layout and
 * forwards the root to bind, and bind may also be called on a view inflated elsewhere. bind
 * resolves the four ids one after another and builds the instance only when every lookup returned
 * a view. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewSingleChoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachmentsRv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleTv;

  private ViewSingleChoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentsRv, @NonNull ImageView iconIv,
      @NonNull RadioGroup radioGroup, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.attachmentsRv = attachmentsRv;
    this.iconIv = iconIv;
    this.radioGroup = radioGroup;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: there is no parent, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the inflated root itself rather than the parent,
    // which bind needs; the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.view_single_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleChoiceItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // attachmentsRv is looked up first, so a layout lacking both it and titleTv reports
      // attachmentsRv.
      id = R.id.attachmentsRv;
      RecyclerView attachmentsRv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast throws ClassCastException when the root
      // is not a ConstraintLayout.
      return new ViewSingleChoiceItemBinding((ConstraintLayout) rootView, attachmentsRv, iconIv,
          radioGroup, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
