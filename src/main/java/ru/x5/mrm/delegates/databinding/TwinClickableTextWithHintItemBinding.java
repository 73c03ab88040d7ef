/*
 * Inflates or binds the twin card item layout, a ConstraintLayout root holding two cards found by
 * id. Each card is wrapped in its own nested ViewTextCardBinding. Both inflate overloads end in
 * bind, which either returns a binding with both cards set or throws, so neither card field is
 * ever null afterwards.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.delegates.R;

public final class TwinClickableTextWithHintItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewTextCardBinding leftCard;

  @NonNull
  public final ViewTextCardBinding rightCard;

  /**
   * Private, so the only way to get an instance is through bind, after both card lookups have
   * succeeded.
   */
  private TwinClickableTextWithHintItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewTextCardBinding leftCard, @NonNull ViewTextCardBinding rightCard) {
    this.rootView = rootView;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwinClickableTextWithHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the returned view is the item root itself and
   * parent only supplies layout params. A true attachToParent then needs a non-null parent, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static TwinClickableTextWithHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.twin_clickable_text_with_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwinClickableTextWithHintItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.leftCard;
      View leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }
      // The found card view goes through ViewTextCardBinding.bind, so the field holds a nested
      // binding rather than a plain View.
      ViewTextCardBinding binding_leftCard = ViewTextCardBinding.bind(leftCard);

      id = R.id.rightCard;
      View rightCard = ViewBindings.findChildViewById(rootView, id);
      if (rightCard == null) {
        break missingId;
      }
      ViewTextCardBinding binding_rightCard = ViewTextCardBinding.bind(rightCard);

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new TwinClickableTextWithHintItemBinding((ConstraintLayout) rootView, binding_leftCard,
          binding_rightCard);
    }
    // Reached only through a break. For example, if leftCard is found but rightCard is not, id
    // still holds R.id.rightCard and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
