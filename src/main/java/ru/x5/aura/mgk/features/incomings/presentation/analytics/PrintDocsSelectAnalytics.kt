/*
 * Tracks the PrintDocsSelect screen of incomings. Lifecycle events are delegated to a
 * ComponentLifecycleAnalytics built from the same analytics and section. Three methods send click
 * events for the UpdateItem, UpdateCopyCount and Print buttons.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.PrintDocsSelectButton
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = IncomingsScreen.PrintDocsSelect

class PrintDocsSelectAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    /**
     * Each call sends one event built from SECTION and a PrintDocsSelectButton value, so calling a
     * method twice sends two events.
     */
    fun updateItem() = analytics.sendEvent(widgetEvents.clicked(SECTION, PrintDocsSelectButton.UpdateItem))
    fun updateCopyCount() = analytics.sendEvent(widgetEvents.clicked(SECTION, PrintDocsSelectButton.UpdateCopyCount))
    fun print() = analytics.sendEvent(widgetEvents.clicked(SECTION, PrintDocsSelectButton.Print))

}
