/*
 * Sends marking-check screen analytics. Lifecycle events come by delegation to
 * ComponentLifecycleAnalytics bound to MarkingCheckSgScreen, and each public method sends one
 * widget-clicked event naming a MarkingCheckButton.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class MarkingCheckScreenAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, MarkingCheckSgScreen) {

    /**
     * One WidgetEvents instance builds every event these methods send.
     */
    private val widgetEvents = WidgetEvents()

    /**
     * Every method sends a clicked event, including those whose names end in Shown; only the
     * button passed differs.
     */
    fun notMarkedOrNotFk() {
        analytics.sendEvent(widgetEvents.clicked(MarkingCheckSgScreen, MarkingCheckButton.NotMarkedOrNotFk))
    }

    fun previouslySoldShown() {
        analytics.sendEvent(widgetEvents.clicked(MarkingCheckSgScreen, MarkingCheckButton.PreviouslySold))
    }

    fun previouslyWrittenOffShown() {
        analytics.sendEvent(widgetEvents.clicked(MarkingCheckSgScreen, MarkingCheckButton.PreviouslyWrittenOff))
    }

    fun saleForbiddenShown() {
        analytics.sendEvent(widgetEvents.clicked(MarkingCheckSgScreen, MarkingCheckButton.SaleForbidden))
    }

    fun riskZoneBringForwardShown() {
        analytics.sendEvent(widgetEvents.clicked(MarkingCheckSgScreen, MarkingCheckButton.RiskZoneBringForward))
    }

    fun riskZoneMarkdownRecommendedShown() {
        analytics.sendEvent(widgetEvents.clicked(MarkingCheckSgScreen, MarkingCheckButton.RiskZoneMarkdownRecommended))
    }
}
