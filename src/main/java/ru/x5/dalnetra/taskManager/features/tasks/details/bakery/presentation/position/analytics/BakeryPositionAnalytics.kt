/*
 * Reports each fact-editing action on the bakery position screen as a widget-click event. The base
 * class tags every event with the bakery position screen, and each method picks the matching
 * button identifier.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.analytics

import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.analytics.model.BakeryPositionButton
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.analytics.model.BakeryPositionScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics.TaskCommonAnalyticsImpl

internal class BakeryPositionAnalytics(
    analytics: Analytics
) : TaskCommonAnalyticsImpl(analytics, BakeryPositionScreen) {

    /**
     * The component calls this when the keyboard's done action confirms typed input, not when the
     * value is saved.
     */
    fun factInputConfirmed() {
        sendWidgetClickedEvent(BakeryPositionButton.FactInput)
    }

    fun factDecremented() {
        sendWidgetClickedEvent(BakeryPositionButton.FactDecrement)
    }

    fun factIncremented() {
        sendWidgetClickedEvent(BakeryPositionButton.FactIncrement)
    }

    /**
     * Fired when the extra amount from the add sheet is merged into the fact.
     */
    fun addToFactConfirmed() {
        sendWidgetClickedEvent(BakeryPositionButton.AddToFact)
    }
}
