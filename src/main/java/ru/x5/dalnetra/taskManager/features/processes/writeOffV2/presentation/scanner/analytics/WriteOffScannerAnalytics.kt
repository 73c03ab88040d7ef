/*
 * Reports user actions on the write-off scanner screen to analytics as widget click events, each
 * tagged with the scanner screen as its section. Lifecycle event reporting is delegated to
 * ComponentLifecycleAnalytics, built from the same analytics sink and section. As a result,
 * lifecycle and click events from one instance go to the same place. Each public method builds its
 * event through a shared WidgetEvents and sends it at once.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.analytics.model.WriteOffScannerButton

/**
 * The delegate gets the same analytics instance as the click methods, so lifecycle and click
 * events share one sink.
 */
class WriteOffScannerAnalytics(private val analytics: Analytics) :
    ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    /**
     * A scan uses the same click event type as the buttons and differs only by the widget name.
     */
    fun scanned() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = WriteOffScannerButton.Scanned,
            )
        )
    }

    fun openSearchFrovClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = WriteOffScannerButton.OpenSearchFrov,
            )
        )
    }

    fun openSearchClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = WriteOffScannerButton.OpenSearch,
            )
        )
    }

    fun openPosition() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = WriteOffScannerButton.OpenPosition,
            )
        )
    }
}
