/*
 * Reports user actions on the write-off documents list screen to analytics. Lifecycle events come
 * from delegating to ComponentLifecycleAnalytics, built with the same Analytics instance and
 * screen section. Each click method builds a clicked event through one shared WidgetEvents, tags
 * it with the screen object and a button object, and sends it immediately.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.analytics.model.WriteOffListDocumentsButton
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.analytics.model.WriteOffListDocumentsScreen

/**
 * The lifecycle delegate and every click event both use this value, so both kinds of event carry
 * the same screen identity.
 */
private val SECTION = WriteOffListDocumentsScreen

class WriteOffListDocumentsAnalytics(private val analytics: Analytics) :
    ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    /**
     * Each call sends exactly one event with no de-duplication, so repeated taps are reported once
     * per tap.
     */
    fun createDocumentClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, WriteOffListDocumentsButton.CreateDocument))
    }

    fun openDocumentClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, WriteOffListDocumentsButton.OpenDocument))
    }

    fun releaseDocumentsClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, WriteOffListDocumentsButton.ReleaseDocuments))
    }

    fun openFilterClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, WriteOffListDocumentsButton.OpenFilter))
    }

    fun openSortClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, WriteOffListDocumentsButton.OpenSort))
    }
}
