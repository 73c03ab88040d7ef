/*
 * Binds the view_message_item layout, whose root is itself a single TextView. The binding
 * therefore holds that one view twice, as the root and as messageTv. The inflate methods create
 * the view, optionally attach it and hand it to bind.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.x5.mrm.core.R;

public final class ViewMessageItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView messageTv;

  private ViewMessageItemBinding(@NonNull TextView rootView, @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach off in the inflater makes it return the TextView itself, which bind needs as
    // its root.
    View root = inflater.inflate(R.layout.view_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageItemBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, bind does no child lookup here that could fail first, so a null
    // root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no search: the root is the message view. A root of any other type throws
    // ClassCastException here.
    TextView messageTv = (TextView) rootView;

    return new ViewMessageItemBinding((TextView) rootView, messageTv);
  }
}
