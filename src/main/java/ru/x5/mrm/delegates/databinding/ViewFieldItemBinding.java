/*
 * Binds R.layout.view_field_item, whose root is itself a TextInputLayout with one required edit
 * text child. inflate builds the tree and passes it to bind, which looks up that child, casts the
 * root, and stores it as both root and til.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.delegates.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class ViewFieldItemBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final SecuredTextInputEditText tiet;

  /**
   * Same object as rootView; bind casts the root once and passes it to both parameters.
   */
  @NonNull
  public final TextInputLayout til;

  private ViewFieldItemBinding(@NonNull TextInputLayout rootView,
      @NonNull SecuredTextInputEditText tiet, @NonNull TextInputLayout til) {
    this.rootView = rootView;
    this.tiet = tiet;
    this.til = til;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent; the root is added to the
    // parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldItemBinding bind(@NonNull View rootView) {
    // With a single lookup the error is raised inline, so no labeled block is used to carry the
    // failing id.
    int id = R.id.tiet;
    SecuredTextInputEditText tiet = ViewBindings.findChildViewById(rootView, id);
    if (tiet == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the child lookup succeeds; a root that is not a TextInputLayout
    // then fails with ClassCastException.
    TextInputLayout til = (TextInputLayout) rootView;

    return new ViewFieldItemBinding((TextInputLayout) rootView, tiet, til);
  }
}
