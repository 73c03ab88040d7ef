/*
 * Three outcome values: Submitted, Rejected and Cancelled.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root

enum class IcqSurveyResult {
    Submitted,
    Rejected,
    Cancelled,
}
