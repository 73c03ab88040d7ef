/*
 * Reports user clicks on the manual local inventory creation screen to analytics. Each public
 * method builds a click event from one WidgetEvents instance, tagged with SECTION and one
 * CreateManualLocalInventoryButton object, and passes it to Analytics.sendEvent at once. Lifecycle
 * event methods come from delegating ComponentLifecycleAnalyticEvents to a
 * ComponentLifecycleAnalytics built with the same analytics and section. No state is kept between
 * calls, so methods may be called in any order.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics.model.CreateManualLocalInventoryButton
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics.model.LocalInventoryScheduleScreen

/**
 * Used both by the lifecycle delegate and by every click event below, so changing it moves both
 * under another section.
 */
private val SECTION = LocalInventoryScheduleScreen.CreateManualLocalInventory

internal class CreateManualLocalInventoryAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    fun backClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, CreateManualLocalInventoryButton.Back))
    }

    /**
     * Sends the ConfirmCreate button rather than a separate event for opening the sheet.
     */
    fun openConfirmBottomSheet() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, CreateManualLocalInventoryButton.ConfirmCreate))
    }

    fun createTaskClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, CreateManualLocalInventoryButton.CreateTask))
    }

    fun declineTaskClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, CreateManualLocalInventoryButton.DeclineTask))
    }
}
