/*
 * Stack-change callback that receives the new stack and then the old stack, reads neither of them,
 * and returns Unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component

internal object PollTaskStackListener4 : (
    List<DefaultPollTasksRootComponent.Config>,
    List<DefaultPollTasksRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultPollTasksRootComponent.Config>,
        oldStack: List<DefaultPollTasksRootComponent.Config>,
    ) {
    }
}
