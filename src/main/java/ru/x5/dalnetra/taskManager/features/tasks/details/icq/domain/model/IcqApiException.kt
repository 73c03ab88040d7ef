package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

/** The first error an ICQ response reports: its code and its text, which is the exception's message. */
class IcqApiException(
    val errorCode: String,
    val errorText: String,
) : Exception(errorText) {
    val code: String get() = errorCode
}
