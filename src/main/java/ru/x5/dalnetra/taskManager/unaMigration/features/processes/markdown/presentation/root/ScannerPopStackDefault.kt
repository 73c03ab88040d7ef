package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

/**
 * Removes the top configuration from the navigation stack if the stack has more than one entry.
 */
object ScannerPopStackDefault :
    (List<DefaultMarkdownRootComponent.Config>) -> List<DefaultMarkdownRootComponent.Config> {

    /**
     * Keeps the root entry: an empty or one-entry stack comes back unchanged, e.g. [A,B] gives
     * [A].
     */
    override fun invoke(stack: List<DefaultMarkdownRootComponent.Config>): List<DefaultMarkdownRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
