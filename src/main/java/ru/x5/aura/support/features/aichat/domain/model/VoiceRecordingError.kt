/*
 * Defines a closed set of voice-recording failures as throwable exceptions, so a `when` over them
 * can cover every case without an else branch. Five cases carry a fixed default message that
 * callers may replace, and UnknownError wraps another throwable.
 */
package ru.x5.aura.support.features.aichat.domain.model

/**
 * Each subclass overrides message, so the base Exception is built with no message of its own.
 */
sealed class VoiceRecordingError : Exception() {
    /**
     * Запись уже идёт.
     */
    data class RecordingAlreadyInProgress(
        override val message: String = "Recording already in progress",
    ) : VoiceRecordingError()

    /**
     * Запись не ведётся.
     */
    data class RecordingNotInProgress(
        override val message: String = "No recording in progress",
    ) : VoiceRecordingError()

    /**
     * Нет разрешения RECORD_AUDIO.
     */
    data class PermissionDenied(
        override val message: String = "Record audio permission not granted",
    ) : VoiceRecordingError()

    /**
     * Ошибка при создании файла записи.
     */
    data class FileCreationError(
        override val message: String = "Failed to create recording file",
    ) : VoiceRecordingError()

    /**
     * Ошибка MediaRecorder.
     */
    data class MediaRecorderError(
        override val message: String = "Media recorder error",
    ) : VoiceRecordingError()

    /**
     * Неизвестная ошибка.
     */
    data class UnknownError(
        override val cause: Throwable?,
    ) : VoiceRecordingError() {
        /**
         * Uses the fixed text when cause is null or has no message of its own.
         */
        override val message: String = cause?.message ?: "Unknown recording error"
    }
}
