package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

/**
 * Restores the navigation stack by removing the top configuration if the stack has more than one entry.
 */
object RestorePopStackDefault :
    (List<DefaultMarkdownRootComponent.Config>) -> List<DefaultMarkdownRootComponent.Config> {

    /**
     * Drops the top only when the stack holds two or more entries, e.g. [A,B,C] gives [A,B].
     */
    override fun invoke(stack: List<DefaultMarkdownRootComponent.Config>): List<DefaultMarkdownRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
