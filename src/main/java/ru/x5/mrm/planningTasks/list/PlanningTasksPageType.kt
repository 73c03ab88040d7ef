/*
 * Parcelable enum of the two task list pages, each bound to a pager position.
 */
package ru.x5.mrm.planningTasks.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PlanningTasksPageType(private val position: Int) : Parcelable {
    PRESENT(0),
    PAST(1);

    companion object {
        /**
         * Throws NoSuchElementException when no entry matches, e.g. position 2.
         */
        fun of(position: Int) = PlanningTasksPageType.entries.first { position == it.position }
    }
}
