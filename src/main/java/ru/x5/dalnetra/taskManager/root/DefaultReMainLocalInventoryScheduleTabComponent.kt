/*
 * Wraps the local inventory schedule root component as a tab, turning its back and task-opening
 * callbacks into routes passed to onRoute. A Refresh event from outside is forwarded as a Refresh
 * intent to the schedule screen, but only while that screen is the active child of the root's
 * stack.
 */
package ru.x5.dalnetra.taskManager.root

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule.LocalInventoryScheduleComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.DefaultLocalInventoryScheduleRootComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.LocalInventoryScheduleRootComponent

class DefaultReMainLocalInventoryScheduleTabComponent(
    componentContext: ComponentContext,
    onRoute: (ReMainLocalInventoryScheduleTabComponent.Route) -> Unit,
) : ReMainLocalInventoryScheduleTabComponent {

    /**
     * Built once with this tab's componentContext, so the root lives as long as the tab; the task
     * callback copies taskId and onTaskFinished into a Route.Task.
     */
    override val localInventoryScheduleRootComponent: DefaultLocalInventoryScheduleRootComponent =
        DefaultLocalInventoryScheduleRootComponent(
            componentContext = componentContext,
            onBack = {
                onRoute(ReMainLocalInventoryScheduleTabComponent.Route.Back)
            },
            navigateToTask = {
                onRoute(
                    ReMainLocalInventoryScheduleTabComponent.Route.Task(
                        taskId = it.taskId,
                        onTaskFinished = it.onTaskFinished
                    )
                )
            },
        )

    override fun sendIncomingEvent(event: ReMainLocalInventoryScheduleTabComponent.Events.IncomingEvent) {
        when (event) {
            ReMainLocalInventoryScheduleTabComponent.Events.IncomingEvent.Refresh -> {
                // If any other child is active, the refresh is dropped rather than queued.
                when (val child = localInventoryScheduleRootComponent.stack.value.active.instance) {
                    is LocalInventoryScheduleRootComponent.Child.LocalInventorySchedule -> {
                        child.component.postIntent(LocalInventoryScheduleComponent.Intent.Refresh)
                    }
                    else -> Unit
                }
            }
        }
    }
}
