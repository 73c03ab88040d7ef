/*
 * Appends the held configuration unless it already sits on top, compared with equals. For example,
 * [A] becomes [A, C], while [A, C] stays the same.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

class MarkdownDetailPushNewDefaultTransform(
    private val configuration: DefaultMarkdownRootComponent.Config
) : (List<DefaultMarkdownRootComponent.Config>) -> List<DefaultMarkdownRootComponent.Config> {
    /**
     * The stack must not be empty, because last() throws NoSuchElementException on an empty list.
     */
    override fun invoke(
        stack: List<DefaultMarkdownRootComponent.Config>
    ): List<DefaultMarkdownRootComponent.Config> =
        if (stack.last() == configuration) stack else stack + configuration
}
