package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

/**
 * Restores the navigation stack by removing the top configuration if the stack has more than one entry.
 */
object RestorePopStack :
    (List<DefaultMarkdownRootComponent.Config>) -> List<DefaultMarkdownRootComponent.Config> {

    /**
     * Never empties the stack: a one-entry or empty stack is returned unchanged, e.g. [A,B] gives
     * [A].
     */
    override fun invoke(stack: List<DefaultMarkdownRootComponent.Config>): List<DefaultMarkdownRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
