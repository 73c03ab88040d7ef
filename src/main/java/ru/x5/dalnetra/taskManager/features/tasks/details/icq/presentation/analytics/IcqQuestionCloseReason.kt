package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

/** Reasons a question screen was closed, with their analytics values. */
internal enum class IcqQuestionCloseReason(val value: String) {
    /**
     * Analytics receives the value string, so renaming a constant leaves reported data unchanged.
     */
    SUBMITTED("submitted"),
    EXIT("exit"),
    HOST("host"),
}
