/*
 * Stack transformer that removes the top configuration but never removes the last remaining one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

/**
 * Pops the scanner screen from the navigation stack.
 */
object ScannerLambdaPopStack :
    (List<DefaultMarkdownRootComponent.Config>) -> List<DefaultMarkdownRootComponent.Config> {

    /**
     * For example, [A, B] becomes [A], while [A] or an empty list comes back unchanged.
     */
    override fun invoke(stack: List<DefaultMarkdownRootComponent.Config>): List<DefaultMarkdownRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
