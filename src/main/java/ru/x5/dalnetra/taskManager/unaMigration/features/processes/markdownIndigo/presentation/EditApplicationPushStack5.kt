/*
 * Returns a navigation stack with the given configuration on top, unless it is already the top
 * entry. For example, with configuration C, [A, B] becomes [A, B, C] and [A, C] stays as it is.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

internal class EditApplicationPushStack5(
    private val configuration: DefaultMarkdownIndigoComponent.Config
) : (List<DefaultMarkdownIndigoComponent.Config>) -> List<DefaultMarkdownIndigoComponent.Config> {

    /**
     * The stack must not be empty, because last() throws NoSuchElementException on an empty list.
     */
    override fun invoke(stack: List<DefaultMarkdownIndigoComponent.Config>): List<DefaultMarkdownIndigoComponent.Config> =
        if (stack.last() == configuration) stack else stack + configuration
}
