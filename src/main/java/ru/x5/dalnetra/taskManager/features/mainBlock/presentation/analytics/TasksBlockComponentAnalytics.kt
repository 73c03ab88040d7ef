/*
 * Turns task-block user actions into analytics events and forwards component lifecycle callbacks.
 * Each click method builds a clicked event through WidgetEvents from a section and a card or
 * button, then sends it straight to Analytics. The lifecycle overrides pass through to a
 * ComponentLifecycleAnalytics bound to the Tasks section, so open, close, visibility and focus
 * events are reported under that section.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.common.analytics.model.Card
import ru.x5.dalnetra.aura.common.analytics.model.Section
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Used for lifecycle events and for the all-tasks and create clicks; the administration and
 * unassigned-task clicks name their own sections instead.
 */
private val SECTION = Section.Tasks

class TasksBlockComponentAnalytics(private val analytics: Analytics) :
    ComponentLifecycleAnalyticEvents {

    private val delegate = ComponentLifecycleAnalytics(analytics, SECTION)
    private val widgetEvents = WidgetEvents()

    fun adminTasksClick() {
        analytics.sendEvent(widgetEvents.clicked(
            Section.TasksAdministration,
            Card.AdministrationTasks
        ))
    }

    fun employeeTasksClick() {
        analytics.sendEvent(widgetEvents.clicked(
            Section.TasksAdministration,
            Card.EmployeeTasks
        ))
    }

    fun asuzClick() {
        analytics.sendEvent(widgetEvents.clicked(
            Section.TasksAdministration,
            Button.Asuz
        ))
    }

    fun allTasksClick() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, Button.AllTasks))
    }

    fun createTaskClick() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, Button.Create))
    }

    /**
     * Reported under the employee section, and the component calls it only for cards without an
     * assignee.
     */
    fun unassignedTasksOpenClick() {
        analytics.sendEvent(widgetEvents.clicked(Section.TasksEmployee, Card.Task.UNASSIGNED))
    }

    override fun open() = delegate.open()

    override fun close() = delegate.close()

    override fun contentFocused() = delegate.contentFocused()

    override fun contentInvisible() = delegate.contentInvisible()

    override fun contentUnfocused() = delegate.contentUnfocused()

    override fun contentVisible() = delegate.contentVisible()
}
