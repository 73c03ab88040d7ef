/*
 * A stateless object that drops the top configuration only when two or more exist: [A, B] becomes
 * [A], while [A] or an empty stack is returned as it is.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

object MarkdownDeleteScanPopTransform : (List<DefaultMarkdownRootComponent.Config>) -> List<DefaultMarkdownRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultMarkdownRootComponent.Config>
    ): List<DefaultMarkdownRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
