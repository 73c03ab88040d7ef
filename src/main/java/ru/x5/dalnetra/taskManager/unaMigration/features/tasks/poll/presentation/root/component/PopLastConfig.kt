/*
 * Stack transformer that removes the top config while always leaving at least one entry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component

internal object PopLastConfig : (
    List<DefaultPollTasksRootComponent.Config>,
) -> List<DefaultPollTasksRootComponent.Config> {
    /**
     * For example, [A, B] becomes [A], while a single-entry or empty stack is returned as it is.
     */
    override fun invoke(
        currentStack: List<DefaultPollTasksRootComponent.Config>,
    ): List<DefaultPollTasksRootComponent.Config> =
        currentStack
            .takeIf { it.size > 1 }
            ?.dropLast(1)
            ?: currentStack
}
