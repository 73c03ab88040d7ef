package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

/**
 * A listener that performs no actions for stack changes.
 */
class RestoreNoOpListener :
    (List<DefaultMarkdownRootComponent.Config>, List<DefaultMarkdownRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultMarkdownRootComponent.Config>,
        oldStack: List<DefaultMarkdownRootComponent.Config>,
    ) {
        // Both branches are empty, so nothing depends on this check; equal sizes fall into the
        // grow branch.
        val popped = newStack.size < oldStack.size
        if (popped) {
            // Intentionally do nothing when stack shrinks
        } else {
            // Intentionally do nothing when stack grows
        }
    }
}
