/*
 * Binds the editable name and value line layout: a ConstraintLayout root holding a label, a
 * separator view, a TextInputLayout and a SecuredTextInputEditText. Both inflate overloads lead
 * into bind. bind looks up the four children in a fixed order and either returns a binding with
 * all of them or throws a NullPointerException naming the first id it could not find.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.delegates.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class ViewNameWithEditableValueLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View maxMarkdownSeparator;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as SecuredTextInputEditText, so the view with this id must be of that class; any other
   * EditText class fails the cast in bind.
   */
  @NonNull
  public final SecuredTextInputEditText valueTiet;

  /**
   * Looked up separately from valueTiet, by its own id, starting from the root.
   */
  @NonNull
  public final TextInputLayout valueTil;

  private ViewNameWithEditableValueLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View maxMarkdownSeparator, @NonNull TextView nameTv,
      @NonNull SecuredTextInputEditText valueTiet, @NonNull TextInputLayout valueTil) {
    this.rootView = rootView;
    this.maxMarkdownSeparator = maxMarkdownSeparator;
    this.nameTv = nameTv;
    this.valueTiet = valueTiet;
    this.valueTil = valueTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNameWithEditableValueLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added to it with addView
   * after a detached inflation.
   */
  @NonNull
  public static ViewNameWithEditableValueLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_name_with_editable_value_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, but the cast happens only in the return, after every
   * lookup has succeeded. An absent child is therefore reported before a wrong root type is. With
   * several children absent, the earliest in the order maxMarkdownSeparator, nameTv, valueTiet,
   * valueTil is named.
   */
  @NonNull
  public static ViewNameWithEditableValueLineBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.maxMarkdownSeparator;
      View maxMarkdownSeparator = ViewBindings.findChildViewById(rootView, id);
      if (maxMarkdownSeparator == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.valueTiet;
      SecuredTextInputEditText valueTiet = ViewBindings.findChildViewById(rootView, id);
      if (valueTiet == null) {
        break missingId;
      }

      id = R.id.valueTil;
      TextInputLayout valueTil = ViewBindings.findChildViewById(rootView, id);
      if (valueTil == null) {
        break missingId;
      }

      return new ViewNameWithEditableValueLineBinding((ConstraintLayout) rootView,
          maxMarkdownSeparator, nameTv, valueTiet, valueTil);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
