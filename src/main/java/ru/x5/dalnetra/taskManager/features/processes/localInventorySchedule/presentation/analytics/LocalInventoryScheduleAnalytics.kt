/*
 * Reports user actions on the local inventory schedule screen to analytics: week navigation, day
 * selection, refresh, and task activation, decline and creation. Each method builds a click event
 * from one WidgetEvents instance under SECTION and sends it through Analytics.sendEvent, while
 * lifecycle events come from the delegated ComponentLifecycleAnalytics using the same section. Two
 * methods do more than pick a fixed button: categoryCardClicked chooses the button by comparing a
 * date with the current date, and activateTaskClicked attaches the inventory id as a parameter.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics.model.LocalInventoryScheduleButton
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics.model.LocalInventoryScheduleScreen

/**
 * Parameter key under which activateTaskClicked records the inventory id.
 */
private const val INVENTORY_ID = "inventoryId"
private val SECTION = LocalInventoryScheduleScreen.ScheduleScreen

internal class LocalInventoryScheduleAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    fun backClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, LocalInventoryScheduleButton.Back))
    }

    fun previousWeekClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, LocalInventoryScheduleButton.PreviousWeek))
    }

    fun nextWeekClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, LocalInventoryScheduleButton.NextWeek))
    }

    fun dayClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, LocalInventoryScheduleButton.DayItem))
    }

    fun returnToToday() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, LocalInventoryScheduleButton.ReturnToToday))
    }

    fun updateClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, LocalInventoryScheduleButton.Update))
    }

    /**
     * Maps the card's date relative to today onto one of three buttons: a date one day after today
     * gives NextDayCard, any earlier date gives PreviousDayCard, and only an equal date gives
     * TodayCard.
     */
    fun categoryCardClicked(date: LocalDate) {
        // Read on every call, so the same date can map to a different button on another day.
        val today = LocalDate.now()
        val event = when {
            date > today -> LocalInventoryScheduleButton.NextDayCard
            date < today -> LocalInventoryScheduleButton.PreviousDayCard
            else -> LocalInventoryScheduleButton.TodayCard
        }
        analytics.sendEvent(widgetEvents.clicked(SECTION, event))
    }

    /**
     * The only event in this file with a parameter; the id is stored under INVENTORY_ID in the
     * builder lambda and is passed through unchecked, so an empty id is sent as is.
     */
    fun activateTaskClicked(id: String) {
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, LocalInventoryScheduleButton.ActivateTask) { set(INVENTORY_ID, id) },
        )
    }

    fun declineTaskClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, LocalInventoryScheduleButton.DeclineTask))
    }

    /**
     * Sent as a click event even though it marks a completed creation.
     */
    fun taskCreated() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, LocalInventoryScheduleButton.TaskCreated))
    }

    fun createManualTaskClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, LocalInventoryScheduleButton.CreateManualTask))
    }
}
