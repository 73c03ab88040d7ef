/*
 * Sends analytics events for the digital core card: each public method builds one visible or
 * clicked event through a shared WidgetEvents instance, always within DigitalCoreSection, and
 * passes it to the injected Analytics. The methods keep no other state, so they can be called in
 * any order.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard.analytics

import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard.analytics.model.DigitalCoreCard
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard.analytics.model.DigitalCoreCardButton
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard.analytics.model.DigitalCoreSection

class DigitalCoreCardAnalytics(
    private val analytics: Analytics,
) {

    /**
     * Created once per analytics object and reused for every event it sends.
     */
    private val widgetEvents = WidgetEvents()

    fun cardAppeared() {
        analytics.sendEvent(widgetEvents.visible(
            DigitalCoreSection,
            DigitalCoreCard
        ))
    }

    fun cardClicked() {
        analytics.sendEvent(widgetEvents.clicked(
            DigitalCoreSection,
            DigitalCoreCard
        ))
    }

    /**
     * Ready and Retry clicks name their button object as the target, so they are reported apart
     * from a click on the card itself.
     */
    fun readyClicked() {
        analytics.sendEvent(widgetEvents.clicked(
            DigitalCoreSection,
            DigitalCoreCardButton.Ready
        ))
    }

    fun retryClicked() {
        analytics.sendEvent(widgetEvents.clicked(
            DigitalCoreSection,
            DigitalCoreCardButton.Retry
        ))
    }
}
