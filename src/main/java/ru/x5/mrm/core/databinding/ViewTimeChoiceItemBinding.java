/*
 * Binds the time choice item layout, a LinearLayout root with four TextViews: a separating text
 * and a time for a "from" side and for an "until" side. Inflation and manual binding both end in
 * bind. It resolves each child by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewTimeChoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView separatingFromTextTv;

  @NonNull
  public final TextView separatingUntilTextTv;

  @NonNull
  public final TextView timeFromTv;

  @NonNull
  public final TextView timeUntilTv;

  private ViewTimeChoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView separatingFromTextTv, @NonNull TextView separatingUntilTextTv,
      @NonNull TextView timeFromTv, @NonNull TextView timeUntilTv) {
    this.rootView = rootView;
    this.separatingFromTextTv = separatingFromTextTv;
    this.separatingUntilTextTv = separatingUntilTextTv;
    this.timeFromTv = timeFromTv;
    this.timeUntilTv = timeUntilTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached whatever the flag says. It is added to the parent below only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_time_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeChoiceItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // The lookup order decides which id is reported. For example, if both separating views are
    // present but timeFromTv is absent, the block exits holding R.id.timeFromTv and timeUntilTv is
    // never searched.
    missingId: {
      id = R.id.separatingFromTextTv;
      TextView separatingFromTextTv = ViewBindings.findChildViewById(rootView, id);
      if (separatingFromTextTv == null) {
        break missingId;
      }

      id = R.id.separatingUntilTextTv;
      TextView separatingUntilTextTv = ViewBindings.findChildViewById(rootView, id);
      if (separatingUntilTextTv == null) {
        break missingId;
      }

      id = R.id.timeFromTv;
      TextView timeFromTv = ViewBindings.findChildViewById(rootView, id);
      if (timeFromTv == null) {
        break missingId;
      }

      id = R.id.timeUntilTv;
      TextView timeUntilTv = ViewBindings.findChildViewById(rootView, id);
      if (timeUntilTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike the ConstraintLayout roots of the other item
      // bindings here. Any other root type fails this cast with a ClassCastException.
      return new ViewTimeChoiceItemBinding((LinearLayout) rootView, separatingFromTextTv,
          separatingUntilTextTv, timeFromTv, timeUntilTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
