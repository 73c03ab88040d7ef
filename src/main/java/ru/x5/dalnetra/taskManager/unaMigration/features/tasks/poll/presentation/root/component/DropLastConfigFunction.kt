/*
 * Drops the top config unless one or none remain, so [A, B] becomes [A], while [A] and an empty
 * list come back unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component

internal object DropLastConfigFunction :
    (List<DefaultPollTasksRootComponent.Config>) -> List<DefaultPollTasksRootComponent.Config> {
    override fun invoke(stack: List<DefaultPollTasksRootComponent.Config>): List<DefaultPollTasksRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1)
        else stack
}
