/*
 * Holds the two child views of down_timer_new_view, an ImageView and a TextView under a
 * LinearLayout root, resolving both once in bind so callers use plain fields. Both inflate
 * overloads end in bind, and the one-argument overload passes a null parent and false.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class DownTimerNewViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView timeTv;

  private DownTimerNewViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownTimerNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling the inflater not to attach lets the root take layout parameters
   * from that parent; attaching, when requested, happens through addView, which needs a non-null
   * parent.
   */
  @NonNull
  public static DownTimerNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.down_timer_new_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownTimerNewViewBinding bind(@NonNull View rootView) {
    int id;
    // If iconIv is missing, timeTv is never looked up, so the exception names iconIv's id.
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Casting ties bind to trees whose root is a LinearLayout.
      return new DownTimerNewViewBinding((LinearLayout) rootView, iconIv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
