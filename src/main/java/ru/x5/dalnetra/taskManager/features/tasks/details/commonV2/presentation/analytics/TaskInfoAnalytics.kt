/*
 * Reports load success, load failure and executor clicks under a section named after the screen.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics.model.TaskInfoButtons
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics.model.TaskInfoSection

/**
 * Only analytics and fragment are passed, so the base defaults apply: no extra attributes and full
 * content lifecycle tracking.
 */
class TaskInfoAnalytics(
    analytics: Analytics,
    screenName: Screen,
) : TaskCommonAnalyticsImpl(
    analytics = analytics,
    fragment = TaskInfoSection(screenName = screenName.name),
) {

    fun taskInfoLoaded() = sendContentReadyEvent()
    fun taskInfoLoadFailed() = sendContentFailedEvent()
    fun executorClicked() = sendWidgetClickedEvent(TaskInfoButtons.Executor)
}
