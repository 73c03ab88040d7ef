/*
 * Stack-change callback that takes the stack after a change first and the stack before it second,
 * and returns Unit without changing either list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component

internal object PhotoViewerStackListener : (
    List<DefaultPollTasksRootComponent.Config>,
    List<DefaultPollTasksRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultPollTasksRootComponent.Config>,
        oldStack: List<DefaultPollTasksRootComponent.Config>,
    ) {
        // No follow-up action after a pop.
        if (newStack.size < oldStack.size) {
        }
    }
}
