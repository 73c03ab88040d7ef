/*
 * Binds the fragment_tasks_display layout, exposing a FilterRowView, a task RecyclerView and two
 * TextViews. The inflate overloads produce the root and pass it to bind, which checks the four
 * views in field order and throws at the first absent one, naming it through its resource name. A
 * constructed instance therefore has every field non-null, matching the annotations.
 */
package ru.x5.mrm.supermarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.FilterRowView;
import ru.x5.mrm.supermarket.R;

public final class FragmentTasksDisplayBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private; bind is the only caller, and it passes only non-null views.
     */
    private FragmentTasksDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull FilterRowView filter,
                                        @NonNull RecyclerView taskListRv, @NonNull TextView titleFilter,
                                        @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.filter = filter;
        this.taskListRv = taskListRv;
        this.titleFilter = titleFilter;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTasksDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTasksDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // With attachment handled separately, the inflater only uses parent for layout parameters
        // here.
        View root = inflater.inflate(R.layout.fragment_tasks_display, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTasksDisplayBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup must find a FilterRowView; a view of another type under this ID would
            // throw ClassCastException on assignment.
            id = R.id.filter;
            FilterRowView filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.taskListRv;
            RecyclerView taskListRv = ViewBindings.findChildViewById(rootView, id);
            if (taskListRv == null) {
                break missingId;
            }

            id = R.id.titleFilter;
            TextView titleFilter = ViewBindings.findChildViewById(rootView, id);
            if (titleFilter == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views; the root cast requires a
            // ConstraintLayout.
            return new FragmentTasksDisplayBinding((ConstraintLayout) rootView, filter, taskListRv, titleFilter,
                    titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final FilterRowView filter;

    @NonNull
    public final RecyclerView taskListRv;

    @NonNull
    public final TextView titleFilter;

    @NonNull
    public final TextView titleTv;
}
