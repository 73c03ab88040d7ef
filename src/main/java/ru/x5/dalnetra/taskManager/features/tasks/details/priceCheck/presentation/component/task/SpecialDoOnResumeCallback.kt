/*
 * Lifecycle callback that, on each resume, re-sends the component's last known task info to its
 * task-info child as an UpdateTaskInfo event, optionally removing itself after the first resume.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import com.arkivanov.essenty.lifecycle.Lifecycle

import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentEvents

class SpecialDoOnResumeCallback(
    private val oneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultPriceCheckTaskComponent,
) : Lifecycle.Callbacks {

    override fun onResume() {
        if (oneTime) {
            // Unsubscribing first means a one-time callback never fires again, even when
            // lastTaskInfo is null and nothing is sent.
            lifecycle.unsubscribe(this)
        }

        // Повторно передаём последнюю полученную информацию о задании, если она есть
        val taskInfo = component.lastTaskInfo ?: return
        // The event reaches taskInfoComponent only when lastTaskInfo is not null.
        component.taskInfoComponent.sendIncomingEvent(
            TaskInfoComponentEvents.IncomingEvent.UpdateTaskInfo(
                taskInfo,
            )
        )
    }
}
