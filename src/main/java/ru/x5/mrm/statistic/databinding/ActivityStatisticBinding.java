/*
 * Holds typed references to the date row, the date text, the list and the toolbar of the statistic
 * screen layout, so callers need no repeated id lookups. The inflate overloads build the view tree
 * and pass it to bind. bind finds each required child once, then either returns a filled instance
 * or throws with the name of the first missing id. Instances never change after construction;
 * getRoot returns the top view and the public fields give direct access to the children.
 */
package ru.x5.mrm.statistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.x5.mrm.statistic.R;

public final class ActivityStatisticBinding implements ViewBinding {
    public final LinearLayout dateContainer;
    public final TextView dateTv;
    public final RecyclerView listRv;
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityStatisticBinding(CoordinatorLayout rootView, LinearLayout dateContainer, TextView dateTv, RecyclerView listRv, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.dateContainer = dateContainer;
        this.dateTv = dateTv;
        this.listRv = listRv;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so the inflater ignores the layout params of the XML root until some
     * container adds the view.
     */
    public static ActivityStatisticBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStatisticBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the inflater builds layout params for the
        // parent's type, and the add happens in the explicit step below; attachToParent true with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_statistic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStatisticBinding bind(View rootView) {
        // id always holds the id of the last lookup, so the message at the end names the first
        // view not found; e.g. with dateContainer and dateTv found but listRv absent, id is
        // R.id.listRv when control falls through.
        int id = R.id.dateContainer;
        LinearLayout dateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (dateContainer != null) {
            id = R.id.dateTv;
            TextView dateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateTv != null) {
                id = R.id.listRv;
                RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (listRv != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // Throws ClassCastException if the top view of the layout is not a
                        // CoordinatorLayout.
                        return new ActivityStatisticBinding((CoordinatorLayout) rootView, dateContainer, dateTv, listRv, toolbar);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
