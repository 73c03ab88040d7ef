/*
 * Contract for the click event common to task analytics implementations.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics

interface TaskCommonAnalytics {
    fun taskAssignedToSelfClicked()
}
