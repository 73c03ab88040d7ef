package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

/**
 * A no-op listener for stack changes; intentionally empty.
 */
class ScannerNoOpListener :
    (List<DefaultMarkdownRootComponent.Config>, List<DefaultMarkdownRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultMarkdownRootComponent.Config>,
        oldStack: List<DefaultMarkdownRootComponent.Config>,
    ) {
        // Both branches are empty, so the listener ignores every change, including one with equal
        // sizes.
        val popped = newStack.size < oldStack.size
        if (popped) {
            // Do nothing
        } else {
            // Do nothing
        }
    }
}
