/*
 * Reports user actions on the write-off document detail screen to analytics. Each public method
 * builds one click event from a shared WidgetEvents helper, using this screen and a fixed button
 * value, and passes it to the injected Analytics. The lifecycle event members are not written
 * here: Kotlin delegation hands that interface to a ComponentLifecycleAnalytics built from the
 * same Analytics and screen, so lifecycle and click events share one section.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.analytics.model.WriteOffDocumentButton
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.analytics.model.WriteOffDocumentScreen

/**
 * The delegate and every click event both use this value, so changing it moves both.
 */
private val SECTION = WriteOffDocumentScreen

class WriteOffDocumentAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    fun deleteDocumentClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, WriteOffDocumentButton.DeleteDocument))
    }

    fun deletePositionClicked(){
        analytics.sendEvent(widgetEvents.clicked(SECTION, WriteOffDocumentButton.DeletePosition))
    }

    fun positionSortClicked(){
        analytics.sendEvent(widgetEvents.clicked(SECTION, WriteOffDocumentButton.PositionSort))
    }

    fun releaseDocumentClicked(){
        analytics.sendEvent(widgetEvents.clicked(SECTION, WriteOffDocumentButton.ReleaseDocument))
    }

    /**
     * A tap and a scan that open a position send different button values, but both are reported
     * through clicked().
     */
    fun clickOpenPosition(){
        analytics.sendEvent(widgetEvents.clicked(SECTION, WriteOffDocumentButton.ClickOpenPosition))
    }

    fun scanOpenPosition(){
        analytics.sendEvent(widgetEvents.clicked(SECTION, WriteOffDocumentButton.ScanOpenPosition))
    }
}
