/*
 * Enumerates the survey states the UI distinguishes, including an UNKNOWN entry.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

enum class UiSurveyStatus {
    NEW,
    CANCELED,
    PROGRESS,      // "Выполняется"
    IMPOSSIBLE,      // выполнение невозможно
    COMPLETED,
    OVERDUE,
    UNKNOWN
}
