/*
 * Applies a newly received poll task to the component. It stores the task, processes requirements,
 * verifies the content, and finally updates state from the current state value and the task, in
 * that fixed order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.PollTask

private class SubscribeOnTaskAction(
    private val component: DefaultPollTasksComponent
) {

    suspend operator fun invoke(task: PollTask) {
        component.task = task
        component.processRequirements()
        component.verifyTaskContent()
        component.update(component.state.value, task)
    }
}
