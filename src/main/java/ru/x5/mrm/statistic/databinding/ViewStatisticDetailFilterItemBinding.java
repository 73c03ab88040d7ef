/*
 * Holds direct references to one filter-item layout whose root is a ConstraintLayout: a title, a
 * barrier and three filter cards, each with its own icon and title. Either inflate overload builds
 * the view tree and passes its root to bind, and bind can also be called alone on a tree inflated
 * elsewhere. bind looks up eleven child views by id in a fixed order and stops at the first one
 * that is absent, turning that id into a NullPointerException that names the resource. Once built,
 * the object only exposes the views it found and never looks them up again.
 */
package ru.x5.mrm.statistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.statistic.R;

public final class ViewStatisticDetailFilterItemBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other public field here: bind refuses to build the binding when this view
   * is absent, so it is never null.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView firstFilterCv;

  @NonNull
  public final ImageView firstIconIv;

  @NonNull
  public final TextView firstTitleTv;

  @NonNull
  public final MaterialCardView secondFilterCv;

  @NonNull
  public final ImageView secondIconIv;

  @NonNull
  public final TextView secondTitleTv;

  @NonNull
  public final MaterialCardView thirdFilterCv;

  @NonNull
  public final ImageView thirdIconIv;

  @NonNull
  public final TextView thirdTitleTv;

  @NonNull
  public final TextView title;

  /**
   * Private so that bind is the only way to build a binding; it stores the views without checking
   * them because bind has already rejected nulls.
   */
  private ViewStatisticDetailFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull MaterialCardView firstFilterCv,
      @NonNull ImageView firstIconIv, @NonNull TextView firstTitleTv,
      @NonNull MaterialCardView secondFilterCv, @NonNull ImageView secondIconIv,
      @NonNull TextView secondTitleTv, @NonNull MaterialCardView thirdFilterCv,
      @NonNull ImageView thirdIconIv, @NonNull TextView thirdTitleTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.firstFilterCv = firstFilterCv;
    this.firstIconIv = firstIconIv;
    this.firstTitleTv = firstTitleTv;
    this.secondFilterCv = secondFilterCv;
    this.secondIconIv = secondIconIv;
    this.secondTitleTv = secondTitleTv;
    this.thirdFilterCv = thirdFilterCv;
    this.thirdIconIv = thirdIconIv;
    this.thirdTitleTv = thirdTitleTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is not attached, so
   * the caller has to add it somewhere.
   */
  @NonNull
  public static ViewStatisticDetailFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticDetailFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root for its cast; a given parent only supplies layout params. Attaching is
    // done by hand on the next lines, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_statistic_detail_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticDetailFilterItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below; only a
    // complete set of views reaches the return inside it.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views under rootView and returns null when none of them
      // carries the id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.firstFilterCv;
      MaterialCardView firstFilterCv = ViewBindings.findChildViewById(rootView, id);
      if (firstFilterCv == null) {
        break missingId;
      }

      id = R.id.firstIconIv;
      ImageView firstIconIv = ViewBindings.findChildViewById(rootView, id);
      if (firstIconIv == null) {
        break missingId;
      }

      id = R.id.firstTitleTv;
      TextView firstTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleTv == null) {
        break missingId;
      }

      id = R.id.secondFilterCv;
      MaterialCardView secondFilterCv = ViewBindings.findChildViewById(rootView, id);
      if (secondFilterCv == null) {
        break missingId;
      }

      id = R.id.secondIconIv;
      ImageView secondIconIv = ViewBindings.findChildViewById(rootView, id);
      if (secondIconIv == null) {
        break missingId;
      }

      id = R.id.secondTitleTv;
      TextView secondTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleTv == null) {
        break missingId;
      }

      id = R.id.thirdFilterCv;
      MaterialCardView thirdFilterCv = ViewBindings.findChildViewById(rootView, id);
      if (thirdFilterCv == null) {
        break missingId;
      }

      id = R.id.thirdIconIv;
      ImageView thirdIconIv = ViewBindings.findChildViewById(rootView, id);
      if (thirdIconIv == null) {
        break missingId;
      }

      id = R.id.thirdTitleTv;
      TextView thirdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all eleven lookups have succeeded.
      return new ViewStatisticDetailFilterItemBinding((ConstraintLayout) rootView, barrier,
          firstFilterCv, firstIconIv, firstTitleTv, secondFilterCv, secondIconIv, secondTitleTv,
          thirdFilterCv, thirdIconIv, thirdTitleTv, title);
    }
    // getResourceName turns the integer id into its full resource name, so a missing title view
    // gives a message naming the title id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
