/*
 * Holds the views of the filter item layout: its LinearLayout root and three child views found by
 * id once in bind and kept in final fields, so callers reach them without further lookups.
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

public final class ViewFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteButtonIv;

  @NonNull
  public final LinearLayout filterButtonLl;

  @NonNull
  public final TextView textTv;

  private ViewFilterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteButtonIv,
      @NonNull LinearLayout filterButtonLl, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.deleteButtonIv = deleteButtonIv;
    this.filterButtonLl = filterButtonLl;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the returned root is always the layout's own root;
    // attachToParent true with a null parent throws when addView is reached.
    View root = inflater.inflate(R.layout.view_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the first
    // view not found.
    missingId: {
      id = R.id.deleteButtonIv;
      ImageView deleteButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonIv == null) {
        break missingId;
      }

      id = R.id.filterButtonLl;
      LinearLayout filterButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLl == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a LinearLayout throws ClassCastException
      // here.
      return new ViewFilterItemBinding((LinearLayout) rootView, deleteButtonIv, filterButtonLl,
          textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
