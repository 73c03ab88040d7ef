/*
 * Names what caused a data load: first load, retry, or a subtask, comment, photo, task-state or
 * reassignment change; values are lowercased constant names.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

/** What triggered an ICT data load. */
internal enum class IctLoadTrigger(val value: String) {
    INITIAL("initial"),
    RETRY("retry"),
    SUBTASK_COMPLETE("subtask_complete"),
    SUBTASK_REJECT("subtask_reject"),
    COMMENT_DELETE("comment_delete"),
    PHOTO_UPLOAD("photo_upload"),
    PHOTO_DELETE("photo_delete"),
    TASK_STATE_CHANGE("task_state_change"),
    REASSIGN("reassign"),
}
