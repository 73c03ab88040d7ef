/*
 * Holds typed references to the views of the fragment_check_planogram_bottom_sheet layout, so
 * callers read fields instead of searching the view tree themselves. Callers get an instance in
 * one of two ways: they call one of the two inflate methods, or they pass an already inflated root
 * to bind. Both inflate methods end in bind. bind looks up each view by ID and passes them all to
 * the private constructor. The text views come as three parallel sets, name, old value and new
 * value, covering the same eight attributes. Headers, a title, three barriers and a two-button
 * footer complete the layout. Once built, the binding keeps no state other than these final
 * references.
 */
package ru.x5.mrm.task.planogram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.DialogDoubleBtnFooter;
import ru.x5.mrm.task.planogram.R;

public final class FragmentCheckPlanogramBottomSheetBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is the same object bind received, cast to
   * ConstraintLayout, and is private so it is read only through the ViewBinding interface method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the three barriers must exist in the layout under a matching ID. bind throws if any
   * one is absent, exactly as it does for the text views.
   */
  @NonNull
  public final Barrier barrierForNames;

  @NonNull
  public final Barrier barrierForNewValues;

  @NonNull
  public final Barrier barrierForOldValues;

  /**
   * The declared type must match the view in the layout. findChildViewById infers
   * DialogDoubleBtnFooter from the variable it is assigned to in bind, so a view of another class
   * fails there with ClassCastException.
   */
  @NonNull
  public final DialogDoubleBtnFooter footerView;

  @NonNull
  public final TextView headerNewTv;

  @NonNull
  public final TextView headerOldTv;

  @NonNull
  public final TextView headerPlanogramTv;

  /**
   * Fields are grouped by prefix: name*, oldValue* and newValue* each cover the same eight
   * suffixes, e.g. nameRackNumberTv, oldValueRackNumberTv and newValueRackNumberTv. Adding an
   * attribute therefore means one field per group, one constructor parameter each and one lookup
   * each in bind.
   */
  @NonNull
  public final TextView nameFaceHeightTv;

  @NonNull
  public final TextView nameFaceWidthTv;

  @NonNull
  public final TextView nameLayoutStyleTv;

  @NonNull
  public final TextView nameMerchGroupTv;

  @NonNull
  public final TextView nameNumberOfItemsTv;

  @NonNull
  public final TextView namePositionNumberTv;

  @NonNull
  public final TextView nameRackNumberTv;

  @NonNull
  public final TextView nameShelfNumberTv;

  @NonNull
  public final TextView newValueFaceHeightTv;

  @NonNull
  public final TextView newValueFaceWidthTv;

  @NonNull
  public final TextView newValueLayoutStyleTv;

  @NonNull
  public final TextView newValueMerchGroupTv;

  @NonNull
  public final TextView newValueNumberOfItemsTv;

  @NonNull
  public final TextView newValuePositionNumberTv;

  @NonNull
  public final TextView newValueRackNumberTv;

  @NonNull
  public final TextView newValueShelfNumberTv;

  @NonNull
  public final TextView oldValueFaceHeightTv;

  @NonNull
  public final TextView oldValueFaceWidthTv;

  @NonNull
  public final TextView oldValueLayoutStyleTv;

  @NonNull
  public final TextView oldValueMerchGroupTv;

  @NonNull
  public final TextView oldValueNumberOfItemsTv;

  @NonNull
  public final TextView oldValuePositionNumberTv;

  @NonNull
  public final TextView oldValueRackNumberTv;

  @NonNull
  public final TextView oldValueShelfNumberTv;

  /**
   * titleTv is the last of the 32 lookups in bind, so a missing titleTv is reported only after all
   * 31 earlier lookups have succeeded.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind. It stores each argument without checks and relies
   * on bind having rejected nulls first. The parameter order must stay in step with the call at
   * the end of bind: many parameters share the TextView type, so swapping two of them still
   * compiles but wires the wrong views.
   */
  private FragmentCheckPlanogramBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierForNames, @NonNull Barrier barrierForNewValues,
      @NonNull Barrier barrierForOldValues, @NonNull DialogDoubleBtnFooter footerView,
      @NonNull TextView headerNewTv, @NonNull TextView headerOldTv,
      @NonNull TextView headerPlanogramTv, @NonNull TextView nameFaceHeightTv,
      @NonNull TextView nameFaceWidthTv, @NonNull TextView nameLayoutStyleTv,
      @NonNull TextView nameMerchGroupTv, @NonNull TextView nameNumberOfItemsTv,
      @NonNull TextView namePositionNumberTv, @NonNull TextView nameRackNumberTv,
      @NonNull TextView nameShelfNumberTv, @NonNull TextView newValueFaceHeightTv,
      @NonNull TextView newValueFaceWidthTv, @NonNull TextView newValueLayoutStyleTv,
      @NonNull TextView newValueMerchGroupTv, @NonNull TextView newValueNumberOfItemsTv,
      @NonNull TextView newValuePositionNumberTv, @NonNull TextView newValueRackNumberTv,
      @NonNull TextView newValueShelfNumberTv, @NonNull TextView oldValueFaceHeightTv,
      @NonNull TextView oldValueFaceWidthTv, @NonNull TextView oldValueLayoutStyleTv,
      @NonNull TextView oldValueMerchGroupTv, @NonNull TextView oldValueNumberOfItemsTv,
      @NonNull TextView oldValuePositionNumberTv, @NonNull TextView oldValueRackNumberTv,
      @NonNull TextView oldValueShelfNumberTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.barrierForNames = barrierForNames;
    this.barrierForNewValues = barrierForNewValues;
    this.barrierForOldValues = barrierForOldValues;
    this.footerView = footerView;
    this.headerNewTv = headerNewTv;
    this.headerOldTv = headerOldTv;
    this.headerPlanogramTv = headerPlanogramTv;
    this.nameFaceHeightTv = nameFaceHeightTv;
    this.nameFaceWidthTv = nameFaceWidthTv;
    this.nameLayoutStyleTv = nameLayoutStyleTv;
    this.nameMerchGroupTv = nameMerchGroupTv;
    this.nameNumberOfItemsTv = nameNumberOfItemsTv;
    this.namePositionNumberTv = namePositionNumberTv;
    this.nameRackNumberTv = nameRackNumberTv;
    this.nameShelfNumberTv = nameShelfNumberTv;
    this.newValueFaceHeightTv = newValueFaceHeightTv;
    this.newValueFaceWidthTv = newValueFaceWidthTv;
    this.newValueLayoutStyleTv = newValueLayoutStyleTv;
    this.newValueMerchGroupTv = newValueMerchGroupTv;
    this.newValueNumberOfItemsTv = newValueNumberOfItemsTv;
    this.newValuePositionNumberTv = newValuePositionNumberTv;
    this.newValueRackNumberTv = newValueRackNumberTv;
    this.newValueShelfNumberTv = newValueShelfNumberTv;
    this.oldValueFaceHeightTv = oldValueFaceHeightTv;
    this.oldValueFaceWidthTv = oldValueFaceWidthTv;
    this.oldValueLayoutStyleTv = oldValueLayoutStyleTv;
    this.oldValueMerchGroupTv = oldValueMerchGroupTv;
    this.oldValueNumberOfItemsTv = oldValueNumberOfItemsTv;
    this.oldValuePositionNumberTv = oldValuePositionNumberTv;
    this.oldValueRackNumberTv = oldValueRackNumberTv;
    this.oldValueShelfNumberTv = oldValueShelfNumberTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: it passes null and false, so the root gets no layout params from a
   * parent and is not attached anywhere.
   */
  @NonNull
  public static FragmentCheckPlanogramBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPlanogramBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards. That way the returned View
    // is the layout root itself rather than the parent, which is what bind must cast and search. A
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_check_planogram_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and builds the binding only if
   * every lookup returns a view. Otherwise it throws a NullPointerException naming the first
   * missing ID. rootView must also be a ConstraintLayout, or the cast in the final return throws
   * ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public static FragmentCheckPlanogramBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is assigned before each lookup, so after a break
    // it names exactly the view that was not found.
    int id;
    // Labeled block used as a single exit for failure: any lookup that returns null breaks out to
    // the error code below the block. The only normal way out is the return inside it.
    missingId: {
      id = R.id.barrierForNames;
      Barrier barrierForNames = ViewBindings.findChildViewById(rootView, id);
      if (barrierForNames == null) {
        break missingId;
      }

      id = R.id.barrierForNewValues;
      Barrier barrierForNewValues = ViewBindings.findChildViewById(rootView, id);
      if (barrierForNewValues == null) {
        break missingId;
      }

      id = R.id.barrierForOldValues;
      Barrier barrierForOldValues = ViewBindings.findChildViewById(rootView, id);
      if (barrierForOldValues == null) {
        break missingId;
      }

      id = R.id.footerView;
      DialogDoubleBtnFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.headerNewTv;
      TextView headerNewTv = ViewBindings.findChildViewById(rootView, id);
      if (headerNewTv == null) {
        break missingId;
      }

      id = R.id.headerOldTv;
      TextView headerOldTv = ViewBindings.findChildViewById(rootView, id);
      if (headerOldTv == null) {
        break missingId;
      }

      id = R.id.headerPlanogramTv;
      TextView headerPlanogramTv = ViewBindings.findChildViewById(rootView, id);
      if (headerPlanogramTv == null) {
        break missingId;
      }

      id = R.id.nameFaceHeightTv;
      TextView nameFaceHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (nameFaceHeightTv == null) {
        break missingId;
      }

      id = R.id.nameFaceWidthTv;
      TextView nameFaceWidthTv = ViewBindings.findChildViewById(rootView, id);
      if (nameFaceWidthTv == null) {
        break missingId;
      }

      id = R.id.nameLayoutStyleTv;
      TextView nameLayoutStyleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameLayoutStyleTv == null) {
        break missingId;
      }

      id = R.id.nameMerchGroupTv;
      TextView nameMerchGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (nameMerchGroupTv == null) {
        break missingId;
      }

      id = R.id.nameNumberOfItemsTv;
      TextView nameNumberOfItemsTv = ViewBindings.findChildViewById(rootView, id);
      if (nameNumberOfItemsTv == null) {
        break missingId;
      }

      id = R.id.namePositionNumberTv;
      TextView namePositionNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (namePositionNumberTv == null) {
        break missingId;
      }

      id = R.id.nameRackNumberTv;
      TextView nameRackNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (nameRackNumberTv == null) {
        break missingId;
      }

      id = R.id.nameShelfNumberTv;
      TextView nameShelfNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (nameShelfNumberTv == null) {
        break missingId;
      }

      id = R.id.newValueFaceHeightTv;
      TextView newValueFaceHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (newValueFaceHeightTv == null) {
        break missingId;
      }

      id = R.id.newValueFaceWidthTv;
      TextView newValueFaceWidthTv = ViewBindings.findChildViewById(rootView, id);
      if (newValueFaceWidthTv == null) {
        break missingId;
      }

      id = R.id.newValueLayoutStyleTv;
      TextView newValueLayoutStyleTv = ViewBindings.findChildViewById(rootView, id);
      if (newValueLayoutStyleTv == null) {
        break missingId;
      }

      id = R.id.newValueMerchGroupTv;
      TextView newValueMerchGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (newValueMerchGroupTv == null) {
        break missingId;
      }

      id = R.id.newValueNumberOfItemsTv;
      TextView newValueNumberOfItemsTv = ViewBindings.findChildViewById(rootView, id);
      if (newValueNumberOfItemsTv == null) {
        break missingId;
      }

      id = R.id.newValuePositionNumberTv;
      TextView newValuePositionNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (newValuePositionNumberTv == null) {
        break missingId;
      }

      id = R.id.newValueRackNumberTv;
      TextView newValueRackNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (newValueRackNumberTv == null) {
        break missingId;
      }

      id = R.id.newValueShelfNumberTv;
      TextView newValueShelfNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (newValueShelfNumberTv == null) {
        break missingId;
      }

      id = R.id.oldValueFaceHeightTv;
      TextView oldValueFaceHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (oldValueFaceHeightTv == null) {
        break missingId;
      }

      id = R.id.oldValueFaceWidthTv;
      TextView oldValueFaceWidthTv = ViewBindings.findChildViewById(rootView, id);
      if (oldValueFaceWidthTv == null) {
        break missingId;
      }

      id = R.id.oldValueLayoutStyleTv;
      TextView oldValueLayoutStyleTv = ViewBindings.findChildViewById(rootView, id);
      if (oldValueLayoutStyleTv == null) {
        break missingId;
      }

      id = R.id.oldValueMerchGroupTv;
      TextView oldValueMerchGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (oldValueMerchGroupTv == null) {
        break missingId;
      }

      id = R.id.oldValueNumberOfItemsTv;
      TextView oldValueNumberOfItemsTv = ViewBindings.findChildViewById(rootView, id);
      if (oldValueNumberOfItemsTv == null) {
        break missingId;
      }

      id = R.id.oldValuePositionNumberTv;
      TextView oldValuePositionNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (oldValuePositionNumberTv == null) {
        break missingId;
      }

      id = R.id.oldValueRackNumberTv;
      TextView oldValueRackNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (oldValueRackNumberTv == null) {
        break missingId;
      }

      id = R.id.oldValueShelfNumberTv;
      TextView oldValueShelfNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (oldValueShelfNumberTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null, which is what makes the @NonNull
      // annotations on the fields hold.
      return new FragmentCheckPlanogramBottomSheetBinding((ConstraintLayout) rootView,
          barrierForNames, barrierForNewValues, barrierForOldValues, footerView, headerNewTv,
          headerOldTv, headerPlanogramTv, nameFaceHeightTv, nameFaceWidthTv, nameLayoutStyleTv,
          nameMerchGroupTv, nameNumberOfItemsTv, namePositionNumberTv, nameRackNumberTv,
          nameShelfNumberTv, newValueFaceHeightTv, newValueFaceWidthTv, newValueLayoutStyleTv,
          newValueMerchGroupTv, newValueNumberOfItemsTv, newValuePositionNumberTv, newValueRackNumberTv,
          newValueShelfNumberTv, oldValueFaceHeightTv, oldValueFaceWidthTv, oldValueLayoutStyleTv,
          oldValueMerchGroupTv, oldValueNumberOfItemsTv, oldValuePositionNumberTv, oldValueRackNumberTv,
          oldValueShelfNumberTv, titleTv);
    }
    // Converts the numeric ID into its resource name, in package:type/entry form. The message then
    // identifies the view by the name used in the layout rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first absent child only; later IDs in the order are not checked once one
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
