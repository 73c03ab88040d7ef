/*
 * Links the status identifiers carried by tasks to enum entries, each paired with the string
 * resource shown for that status.
 */
package ru.x5.mrm.planningTasks.details.domain

import ru.x5.mrm.resources.R

private const val COMPLETED_ID = "completed"
private const val NEW_ID = "new"
private const val PROGRESS_ID = "progress"
private const val REOPEN_ID = "reopened"

enum class Status(val id: String, val strRsId: Int) {
    NEW("new", R.string.task_created),
    PROGRESS("progress", R.string.task_took_to_work),
    COMPLETED("completed", R.string.task_completed),
    REOPEN("reopened", R.string.task_reopened);

    companion object {
        /**
         * Matches id exactly and case-sensitively; an unknown or differently spelled id yields
         * null.
         */
        fun of(statusId: String) =
            entries.firstOrNull { it.id == statusId }
    }
}
