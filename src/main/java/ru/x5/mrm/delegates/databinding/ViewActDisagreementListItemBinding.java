/*
 * Binds the act disagreement list item: a MaterialCardView root whose two icons and five text
 * views are looked up by id and kept as final public fields. The inflate overloads create the view
 * and pass it to bind, which can also be called on an existing view. bind either returns a binding
 * with all seven children found or throws, so no field is ever left null.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.delegates.R;

public final class ViewActDisagreementListItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns the MaterialCardView type rather than a
   * plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView deleteIconIv;

  @NonNull
  public final TextView numberTTNTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView releaseDateTv;

  @NonNull
  public final ImageView statusIconIv;

  @NonNull
  public final TextView statusNameTv;

  @NonNull
  public final TextView supplierTv;

  private ViewActDisagreementListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView deleteIconIv, @NonNull TextView numberTTNTv, @NonNull TextView numberTv,
      @NonNull TextView releaseDateTv, @NonNull ImageView statusIconIv,
      @NonNull TextView statusNameTv, @NonNull TextView supplierTv) {
    this.rootView = rootView;
    this.deleteIconIv = deleteIconIv;
    this.numberTTNTv = numberTTNTv;
    this.numberTv = numberTv;
    this.releaseDateTv = releaseDateTv;
    this.statusIconIv = statusIconIv;
    this.statusNameTv = statusNameTv;
    this.supplierTv = supplierTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the card gets no layout params from
   * one and is not attached anywhere.
   */
  @NonNull
  public static ViewActDisagreementListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false in every case so the return value is the card itself. When
   * attachToParent is true, the card is then added by hand, which requires a non-null parent.
   */
  @NonNull
  public static ViewActDisagreementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_act_disagreement_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActDisagreementListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Children are checked in a fixed order, deleteIconIv first and supplierTv last. The first
    // missing one stops the search, so the error names only that view even when later ones are
    // also absent.
    missingId: {
      id = R.id.deleteIconIv;
      ImageView deleteIconIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIconIv == null) {
        break missingId;
      }

      id = R.id.numberTTNTv;
      TextView numberTTNTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTTNTv == null) {
        break missingId;
      }

      // Worked case: with deleteIconIv and numberTTNTv present but numberTv absent, the break
      // happens here with id equal to R.id.numberTv, and the remaining four lookups never run.
      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.releaseDateTv;
      TextView releaseDateTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateTv == null) {
        break missingId;
      }

      id = R.id.statusIconIv;
      ImageView statusIconIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIconIv == null) {
        break missingId;
      }

      id = R.id.statusNameTv;
      TextView statusNameTv = ViewBindings.findChildViewById(rootView, id);
      if (statusNameTv == null) {
        break missingId;
      }

      id = R.id.supplierTv;
      TextView supplierTv = ViewBindings.findChildViewById(rootView, id);
      if (supplierTv == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast still requires the layout root to be a
      // MaterialCardView.
      return new ViewActDisagreementListItemBinding((MaterialCardView) rootView, deleteIconIv,
          numberTTNTv, numberTv, releaseDateTv, statusIconIv, statusNameTv, supplierTv);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception text
    // shows a readable view id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
