/*
 * Lists the failure kinds reported to analytics, from link and preview problems to file, print,
 * send, upload and action failures; each value is its constant name in lowercase.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

/** Reason of an ICT error for analytics. */
internal enum class IctErrorReason(val value: String) {
    LINK_NOT_ALLOWED("link_not_allowed"),
    PREVIEW_UNAVAILABLE("preview_unavailable"),
    FILE_LOAD_FAILED("file_load_failed"),
    PRINT_FAILED("print_failed"),
    SEND_TO_PC_FAILED("send_to_pc_failed"),
    PHOTO_UPLOAD_FAILED("photo_upload_failed"),
    SUBTASK_ACTION_FAILED("subtask_action_failed"),
    TASK_ACTION_FAILED("task_action_failed"),
}
