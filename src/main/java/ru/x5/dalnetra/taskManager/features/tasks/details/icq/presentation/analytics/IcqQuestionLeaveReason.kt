package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

/** Reasons a question page was left, with their analytics values. */
internal enum class IcqQuestionLeaveReason(val value: String) {
    /**
     * Only the value string is reported, so constant names can change freely.
     */
    NEXT("next"),
    BACK("back"),
    SUBMIT("submit"),
    EXIT("exit"),
    ERROR("error"),
}
