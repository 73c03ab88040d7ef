/*
 * Binds the approval steps item, whose root is a HorizontalScrollView holding a MaterialCardView
 * and a LinearLayout for steps. bind looks up the card and the step container by id and reuses the
 * root as the scroll field. It throws if either child is missing.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.delegates.R;

public final class ViewApprovalStepsItemBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final LinearLayout stepContainer;

  private ViewApprovalStepsItemBinding(@NonNull HorizontalScrollView rootView,
      @NonNull MaterialCardView card, @NonNull HorizontalScrollView scroll,
      @NonNull LinearLayout stepContainer) {
    this.rootView = rootView;
    this.card = card;
    this.scroll = scroll;
    this.stepContainer = stepContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApprovalStepsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that bind gets the HorizontalScrollView root. A true
   * attachToParent then adds it to parent, which must not be null.
   */
  @NonNull
  public static ViewApprovalStepsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_approval_steps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApprovalStepsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // card is looked up before stepContainer, so when both are absent the error names card.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast and stored as scroll, so scroll and getRoot() are
      // the same object. ViewBindings.findChildViewById searches only the root's children and
      // would not return the root.
      HorizontalScrollView scroll = (HorizontalScrollView) rootView;

      id = R.id.stepContainer;
      LinearLayout stepContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a HorizontalScrollView, the same cast already made
      // for scroll above.
      return new ViewApprovalStepsItemBinding((HorizontalScrollView) rootView, card, scroll,
          stepContainer);
    }
    // For example, with card present and stepContainer absent, id holds R.id.stepContainer and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
