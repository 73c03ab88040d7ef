/*
 * Reports analytics for the request creation screen. Lifecycle events come from a delegated
 * ComponentLifecycleAnalytics built with the same Analytics and the Creation section, and each
 * button method sends one click event for that section.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics

import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.model.RequestMarkCreationButton
import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.model.RequestMarkScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class RequestMarkCreationAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    /**
     * The suppression only silences the inspection that would merge this declaration with the init
     * block's assignment; behavior is the same either way.
     */
    @Suppress("JoinDeclarationAndAssignment")
    private val widgetEvents: WidgetEvents
    init {
        widgetEvents = WidgetEvents()
    }

    fun sendClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, RequestMarkCreationButton.Send))
    }

    fun scanClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, RequestMarkCreationButton.Scan))
    }

}

private val SECTION = RequestMarkScreen.Creation
