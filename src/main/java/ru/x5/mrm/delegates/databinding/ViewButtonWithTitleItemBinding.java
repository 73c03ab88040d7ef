/*
 * Binds a row holding a title text and a MaterialButton under a LinearLayout root. Both inflate
 * overloads create the row and hand it to bind. bind finds the two children by id and either
 * returns a binding with both set or throws naming the first missing one.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.x5.mrm.delegates.R;

/**
 * Instances come only from bind, so clearMb and titleTv are always non-null once a binding exists.
 */
public final class ViewButtonWithTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton clearMb;

  @NonNull
  public final TextView titleTv;

  private ViewButtonWithTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton clearMb, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.clearMb = clearMb;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonWithTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then adds the row to parent only when attachToParent is
   * true. In that case parent must not be null, or addView throws.
   */
  @NonNull
  public static ViewButtonWithTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_button_with_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonWithTitleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // clearMb is checked before titleTv. If both are missing, only clearMb is reported.
    missingId: {
      id = R.id.clearMb;
      MaterialButton clearMb = ViewBindings.findChildViewById(rootView, id);
      if (clearMb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout, otherwise ClassCastException.
      return new ViewButtonWithTitleItemBinding((LinearLayout) rootView, clearMb, titleTv);
    }
    // For example, with clearMb found and titleTv missing, id holds R.id.titleTv and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
