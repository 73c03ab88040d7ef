/*
 * Stack transformer holding one Config, which it places on top of any stack it is given.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component

internal class PollTaskPush2(
    private val configuration: DefaultPollTasksRootComponent.Config,
) : (List<DefaultPollTasksRootComponent.Config>) -> List<DefaultPollTasksRootComponent.Config> {
    /**
     * List plus returns a new list, so [A, B] becomes [A, B, C] and duplicates are kept.
     */
    override fun invoke(
        current: List<DefaultPollTasksRootComponent.Config>,
    ): List<DefaultPollTasksRootComponent.Config> =
        current + configuration
}
