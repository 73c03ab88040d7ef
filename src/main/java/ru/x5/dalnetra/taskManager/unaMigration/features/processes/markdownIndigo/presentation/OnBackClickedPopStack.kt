/*
 * Handles back navigation by removing the top entry of the stack, but never the root entry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

internal object OnBackClickedPopStack : (List<DefaultMarkdownIndigoComponent.Config>) -> List<DefaultMarkdownIndigoComponent.Config> {

    /**
     * A stack of one or zero entries is returned unchanged, so [A, B] becomes [A] and [A] stays
     * [A].
     */
    override fun invoke(stack: List<DefaultMarkdownIndigoComponent.Config>): List<DefaultMarkdownIndigoComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
