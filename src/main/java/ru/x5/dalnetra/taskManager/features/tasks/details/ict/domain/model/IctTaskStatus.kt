/*
 * Defines the string codes for task and subtask states. It also groups them into lists of
 * changeable states and lists of finished or completed states.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model

object IctTaskStatus {
    const val NEW = "new"
    const val PROGRESS = "progress"
    const val READY = "ready"
    const val REVIEW = "review"

    const val COMPLETED = "completed"
    const val OVERDUE = "overdue"
    const val PAUSE = "pause"
    const val CANCELED = "canceled"
    const val REOPENED = "reopened"
    const val IMPOSSIBLE = "impossible"

    /**
     * The two changeable lists differ only in CANCELED versus IMPOSSIBLE.
     */
    val TASK_CHANGEABLE_STATES = listOf(PROGRESS, COMPLETED, CANCELED)
    val SUBTASK_CHANGEABLE_STATES = listOf(PROGRESS, COMPLETED, IMPOSSIBLE)
    val TASK_FINISHED_STATES = listOf(COMPLETED, OVERDUE, CANCELED, REOPENED, IMPOSSIBLE)
    val SUBTASK_COMPLETED_STATES = listOf(COMPLETED, IMPOSSIBLE)
}
