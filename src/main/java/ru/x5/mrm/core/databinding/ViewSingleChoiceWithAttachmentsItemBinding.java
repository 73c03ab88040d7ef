/*
 * Wraps the view_single_choice_with_attachments_item layout. The inflate methods create the view
 * tree, and bind resolves the attachments container, icon, images RecyclerView, radio group and
 * title by id into final public fields. The private constructor runs only after all five lookups
 * have produced a view, so no instance has a null field. The first absent id ends bind with a
 * NullPointerException carrying that id's resource name, and a root other than a ConstraintLayout
 * fails the cast when the instance is built.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewSingleChoiceWithAttachmentsItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the five public fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final RecyclerView imagesRv;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleTv;

  private ViewSingleChoiceWithAttachmentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attachmentsContainer, @NonNull ImageView iconIv,
      @NonNull RecyclerView imagesRv, @NonNull RadioGroup radioGroup, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.attachmentsContainer = attachmentsContainer;
    this.iconIv = iconIv;
    this.imagesRv = imagesRv;
    this.radioGroup = radioGroup;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleChoiceWithAttachmentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleChoiceWithAttachmentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_single_choice_with_attachments_item, parent, false);
    // Attaching by hand after inflating with false means the method still returns the inflated
    // root; a null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleChoiceWithAttachmentsItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    // The ids are checked in this order, and the id variable holds the one last tried, which is
    // what the message reports.
    missingId: {
      id = R.id.attachmentsContainer;
      LinearLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.imagesRv;
      RecyclerView imagesRv = ViewBindings.findChildViewById(rootView, id);
      if (imagesRv == null) {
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

      return new ViewSingleChoiceWithAttachmentsItemBinding((ConstraintLayout) rootView,
          attachmentsContainer, iconIv, imagesRv, radioGroup, titleTv);
    }
    // getResourceName turns the numeric id into a readable name, such as one ending in
    // id/imagesRv, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
