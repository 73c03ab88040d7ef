package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

/**
 * A stack change listener that takes no action, whether the stack grows or shrinks.
 */
class IgnoreStackChange :
    (List<DefaultMarkdownRootComponent.Config>, List<DefaultMarkdownRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultMarkdownRootComponent.Config>,
        oldStack: List<DefaultMarkdownRootComponent.Config>,
    ) {
        // Both branches are empty, so this check changes nothing; equal sizes count as a push.
        val pushed = newStack.size >= oldStack.size
        if (pushed) {
            // Ignore push operations
        } else {
            // Ignore pop operations as well
        }
    }
}
