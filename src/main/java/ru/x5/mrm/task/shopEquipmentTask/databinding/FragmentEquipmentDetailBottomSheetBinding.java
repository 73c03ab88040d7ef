/*
 * Maps the equipment detail bottom sheet layout onto eleven typed views under a ConstraintLayout
 * root: a name, a category, a close icon, and title and value text pairs for start date, end date,
 * type and post action. inflate creates the tree and delegates to bind, the only caller of the
 * private constructor, so every instance comes from a completed lookup. bind stops at the first
 * absent id and throws a NullPointerException naming it instead of returning a partly filled
 * binding.
 */
package ru.x5.mrm.task.shopEquipmentTask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.task.shopEquipmentTask.R;

public final class FragmentEquipmentDetailBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView categoryNameTv;

    public final ImageView closeIv;

    public final TextView endDateTitleTv;

    public final TextView endDateTv;

    public final TextView nameTv;

    public final TextView postActionTitleTv;

    public final TextView postActionValueTv;

    public final TextView startDateTitleTv;

    public final TextView startDateTv;

    public final TextView typeTitleTv;

    public final TextView typeTv;

    /**
     * Parameter order matches field order and the argument list in bind; keep all three aligned
     * when adding a view, since ten of the views are TextView and a swapped pair would still
     * compile.
     */
    private FragmentEquipmentDetailBottomSheetBinding(ConstraintLayout rootView,
            TextView categoryNameTv, ImageView closeIv, TextView endDateTitleTv, TextView endDateTv,
            TextView nameTv, TextView postActionTitleTv, TextView postActionValueTv,
            TextView startDateTitleTv, TextView startDateTv, TextView typeTitleTv, TextView typeTv) {
        this.rootView = rootView;
        this.categoryNameTv = categoryNameTv;
        this.closeIv = closeIv;
        this.endDateTitleTv = endDateTitleTv;
        this.endDateTv = endDateTv;
        this.nameTv = nameTv;
        this.postActionTitleTv = postActionTitleTv;
        this.postActionValueTv = postActionValueTv;
        this.startDateTitleTv = startDateTitleTv;
        this.startDateTv = startDateTv;
        this.typeTitleTv = typeTitleTv;
        this.typeTv = typeTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentEquipmentDetailBottomSheetBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is left detached and layout parameters declared on the
        // root element are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    public static FragmentEquipmentDetailBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is always false here; adding the view separately keeps root pointing at the
        // inflated sheet, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_equipment_detail_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEquipmentDetailBottomSheetBinding bind(View rootView) {
        int id;
        // A failed lookup leaves the labeled block with id still holding the absent view's id; the
        // eleven checks run alphabetically, so with several views missing only the alphabetically
        // first is named.
        makeBindingError: {
            id = R.id.categoryNameTv;
            TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryNameTv == null) {
                break makeBindingError; }
            id = R.id.closeIv;
            // findChildViewById is generic and takes its return type from this declaration, so a
            // view of another type under this id would fail with ClassCastException here rather
            // than with the missing-view error.
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break makeBindingError; }
            id = R.id.endDateTitleTv;
            TextView endDateTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (endDateTitleTv == null) {
                break makeBindingError; }
            id = R.id.endDateTv;
            TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
            if (endDateTv == null) {
                break makeBindingError; }
            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break makeBindingError; }
            id = R.id.postActionTitleTv;
            TextView postActionTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (postActionTitleTv == null) {
                break makeBindingError; }
            id = R.id.postActionValueTv;
            TextView postActionValueTv = ViewBindings.findChildViewById(rootView, id);
            if (postActionValueTv == null) {
                break makeBindingError; }
            id = R.id.startDateTitleTv;
            TextView startDateTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (startDateTitleTv == null) {
                break makeBindingError; }
            id = R.id.startDateTv;
            TextView startDateTv = ViewBindings.findChildViewById(rootView, id);
            if (startDateTv == null) {
                break makeBindingError; }
            id = R.id.typeTitleTv;
            TextView typeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (typeTitleTv == null) {
                break makeBindingError; }
            id = R.id.typeTv;
            TextView typeTv = ViewBindings.findChildViewById(rootView, id);
            if (typeTv == null) {
                break makeBindingError; }
            // Reached only when all eleven views are non-null; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return (new FragmentEquipmentDetailBottomSheetBinding((ConstraintLayout) rootView, categoryNameTv, closeIv, endDateTitleTv, endDateTv, nameTv, postActionTitleTv, postActionValueTv, startDateTitleTv, startDateTv, typeTitleTv, typeTv));
        }
        // getResourceName gives package:id/name, e.g. a missing typeTv ends the message with
        // id/typeTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
