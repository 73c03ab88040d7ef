/*
 * Binds the view_multiple_choice_item layout, a ConstraintLayout holding a title TextView, an icon
 * ImageView, a LinearLayout named checkboxGroup and a RecyclerView named attachmentsRv. Both
 * inflate overloads end in bind. bind finds the four children by id in a fixed order and throws a
 * NullPointerException naming the first one absent; otherwise it builds an instance whose final
 * fields are all set.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewMultipleChoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list is only located here. It shows no items until the caller gives it an adapter.
   */
  @NonNull
  public final RecyclerView attachmentsRv;

  /**
   * Only the container is bound. Any views inside it have no fields here and must be reached
   * through this LinearLayout.
   */
  @NonNull
  public final LinearLayout checkboxGroup;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private ViewMultipleChoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentsRv, @NonNull LinearLayout checkboxGroup,
      @NonNull ImageView iconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.attachmentsRv = attachmentsRv;
    this.checkboxGroup = checkboxGroup;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off in the inflater so that the returned view is the layout root that bind
    // casts and searches.
    View root = inflater.inflate(R.layout.view_multiple_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultipleChoiceItemBinding bind(@NonNull View rootView) {
    // The first id not found is kept in `id` and reported after the block.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. If both
      // attachmentsRv and titleTv are absent, only attachmentsRv is named.
      id = R.id.attachmentsRv;
      RecyclerView attachmentsRv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRv == null) {
        break missingId;
      }

      id = R.id.checkboxGroup;
      LinearLayout checkboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGroup == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is given a root of another
      // type, even after all four ids were found.
      return new ViewMultipleChoiceItemBinding((ConstraintLayout) rootView, attachmentsRv,
          checkboxGroup, iconIv, titleTv);
    }
    // The id left by the failed step becomes a full package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
