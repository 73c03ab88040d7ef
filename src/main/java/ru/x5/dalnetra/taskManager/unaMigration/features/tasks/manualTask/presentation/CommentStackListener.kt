/*
 * After a stack change, tells the root's active manual-task component that a comment was sent by
 * posting the CommentSent intent, ignoring both the new and old stacks.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent

internal class CommentStackListener(
    private val rootComponent: DefaultManualTaskRootComponent,
) : (
    newStack: List<DefaultManualTaskRootComponent.Config>,
    oldStack: List<DefaultManualTaskRootComponent.Config>,
) -> Unit {
    /**
     * When the root has no active manual-task component, the ?. call skips posting and nothing
     * happens.
     */
    override fun invoke(
        newStack: List<DefaultManualTaskRootComponent.Config>,
        oldStack: List<DefaultManualTaskRootComponent.Config>,
    ) {
        // Posted whether or not the pop changed the stack.
        rootComponent.activeManualTaskComponent()
            ?.postIntent(ManualTaskComponent.Intent.CommentSent as UiIntent)
    }
}
