/*
 * Holds typed references to the card, the dateTv, numberTv and stateTv text views and the
 * guideline40 Guideline of the view_markdown_application_loading_item layout. It has the same
 * fields and lookup order as ViewMarkdownApplicationItemBinding but inflates its own layout
 * resource, and the two types are not interchangeable. All construction goes through bind.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.delegates.R;

public final class ViewMarkdownApplicationLoadingItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView. bind casts the root instead of looking it up, so this can never be
   * the missing view.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final Guideline guideline40;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView stateTv;

  private ViewMarkdownApplicationLoadingItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull TextView dateTv, @NonNull Guideline guideline40,
      @NonNull TextView numberTv, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.card = card;
    this.dateTv = dateTv;
    this.guideline40 = guideline40;
    this.numberTv = numberTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkdownApplicationLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the returned view is the card root of the layout.
   * Attaching is then done by addView, which needs a non-null parent.
   */
  @NonNull
  public static ViewMarkdownApplicationLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_markdown_application_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id first, and the first null leaves the labeled block with that id. So
   * if dateTv is found but guideline40 is not, the message names guideline40, even when numberTv
   * and stateTv are also missing. A root that is not a MaterialCardView fails at the cast with
   * ClassCastException before any lookup.
   */
  @NonNull
  public static ViewMarkdownApplicationLoadingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.guideline40;
      Guideline guideline40 = ViewBindings.findChildViewById(rootView, id);
      if (guideline40 == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      return new ViewMarkdownApplicationLoadingItemBinding((MaterialCardView) rootView, card,
          dateTv, guideline40, numberTv, stateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
