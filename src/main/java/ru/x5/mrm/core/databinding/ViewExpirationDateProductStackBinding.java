/*
 * Binds the expiration-date product stack layout: a date section and a quantity section, each with
 * a FrameLayout container and two TextInputLayout fields holding SecuredTextInputEditText inputs,
 * one plain pair and one pair whose IDs carry NonEdit, plus a date description text, a delete
 * icon, three MaterialButtons and a constraint Barrier. inflate loads the layout and calls bind,
 * which resolves all sixteen children in alphabetical order of their IDs. Every child is required:
 * the first one not found stops the pass with a NullPointerException naming it, so a returned
 * binding never holds a null reference.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.core.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class ViewExpirationDateProductStackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout dateContainer;

  @NonNull
  public final TextView dateDescTv;

  @NonNull
  public final SecuredTextInputEditText dateNonEditTiet;

  @NonNull
  public final TextInputLayout dateNonEditTil;

  @NonNull
  public final SecuredTextInputEditText dateTiet;

  @NonNull
  public final TextInputLayout dateTil;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final MaterialButton markdownMb;

  @NonNull
  public final MaterialButton normalMb;

  @NonNull
  public final FrameLayout quantityContainer;

  @NonNull
  public final SecuredTextInputEditText quantityNonEditTiet;

  @NonNull
  public final TextInputLayout quantityNonEditTil;

  @NonNull
  public final SecuredTextInputEditText quantityTiet;

  @NonNull
  public final TextInputLayout quantityTil;

  @NonNull
  public final MaterialButton writeOffMb;

  private ViewExpirationDateProductStackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull FrameLayout dateContainer, @NonNull TextView dateDescTv,
      @NonNull SecuredTextInputEditText dateNonEditTiet, @NonNull TextInputLayout dateNonEditTil,
      @NonNull SecuredTextInputEditText dateTiet, @NonNull TextInputLayout dateTil,
      @NonNull ImageView deleteIv, @NonNull MaterialButton markdownMb,
      @NonNull MaterialButton normalMb, @NonNull FrameLayout quantityContainer,
      @NonNull SecuredTextInputEditText quantityNonEditTiet,
      @NonNull TextInputLayout quantityNonEditTil, @NonNull SecuredTextInputEditText quantityTiet,
      @NonNull TextInputLayout quantityTil, @NonNull MaterialButton writeOffMb) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.dateContainer = dateContainer;
    this.dateDescTv = dateDescTv;
    this.dateNonEditTiet = dateNonEditTiet;
    this.dateNonEditTil = dateNonEditTil;
    this.dateTiet = dateTiet;
    this.dateTil = dateTil;
    this.deleteIv = deleteIv;
    this.markdownMb = markdownMb;
    this.normalMb = normalMb;
    this.quantityContainer = quantityContainer;
    this.quantityNonEditTiet = quantityNonEditTiet;
    this.quantityNonEditTil = quantityNonEditTil;
    this.quantityTiet = quantityTiet;
    this.quantityTil = quantityTil;
    this.writeOffMb = writeOffMb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpirationDateProductStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpirationDateProductStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the addView below is the only attachment path; with
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.view_expiration_date_product_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpirationDateProductStackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path; id is set before
    // each search, so after a break it names the view not found, e.g. R.id.dateTil when dateTiet
    // was found but dateTil was not.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      FrameLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.dateDescTv;
      TextView dateDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dateDescTv == null) {
        break missingId;
      }

      id = R.id.dateNonEditTiet;
      // The lookup is generic, so the result is typed by this assignment; a view with this ID but
      // of another class fails with ClassCastException rather than the missing-view error.
      SecuredTextInputEditText dateNonEditTiet = ViewBindings.findChildViewById(rootView, id);
      if (dateNonEditTiet == null) {
        break missingId;
      }

      id = R.id.dateNonEditTil;
      TextInputLayout dateNonEditTil = ViewBindings.findChildViewById(rootView, id);
      if (dateNonEditTil == null) {
        break missingId;
      }

      id = R.id.dateTiet;
      SecuredTextInputEditText dateTiet = ViewBindings.findChildViewById(rootView, id);
      if (dateTiet == null) {
        break missingId;
      }

      id = R.id.dateTil;
      TextInputLayout dateTil = ViewBindings.findChildViewById(rootView, id);
      if (dateTil == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.markdownMb;
      MaterialButton markdownMb = ViewBindings.findChildViewById(rootView, id);
      if (markdownMb == null) {
        break missingId;
      }

      id = R.id.normalMb;
      MaterialButton normalMb = ViewBindings.findChildViewById(rootView, id);
      if (normalMb == null) {
        break missingId;
      }

      id = R.id.quantityContainer;
      FrameLayout quantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (quantityContainer == null) {
        break missingId;
      }

      id = R.id.quantityNonEditTiet;
      SecuredTextInputEditText quantityNonEditTiet = ViewBindings.findChildViewById(rootView, id);
      if (quantityNonEditTiet == null) {
        break missingId;
      }

      id = R.id.quantityNonEditTil;
      TextInputLayout quantityNonEditTil = ViewBindings.findChildViewById(rootView, id);
      if (quantityNonEditTil == null) {
        break missingId;
      }

      id = R.id.quantityTiet;
      SecuredTextInputEditText quantityTiet = ViewBindings.findChildViewById(rootView, id);
      if (quantityTiet == null) {
        break missingId;
      }

      id = R.id.quantityTil;
      TextInputLayout quantityTil = ViewBindings.findChildViewById(rootView, id);
      if (quantityTil == null) {
        break missingId;
      }

      id = R.id.writeOffMb;
      MaterialButton writeOffMb = ViewBindings.findChildViewById(rootView, id);
      if (writeOffMb == null) {
        break missingId;
      }

      // Besides the sixteen child references, the root is cast here, which throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewExpirationDateProductStackBinding((ConstraintLayout) rootView, barrier,
          dateContainer, dateDescTv, dateNonEditTiet, dateNonEditTil, dateTiet, dateTil, deleteIv,
          markdownMb, normalMb, quantityContainer, quantityNonEditTiet, quantityNonEditTil,
          quantityTiet, quantityTil, writeOffMb);
    }
    // Resolves the numeric ID to its full resource name for the message; reached only through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
