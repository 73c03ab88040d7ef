/*
 * Drops the top configuration but never empties the stack: [A, B] becomes [A], while [A] is
 * returned unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

object PopStackLast :
    (List<DefaultMarkdownIndigoComponent.Config>) -> List<DefaultMarkdownIndigoComponent.Config> {
    override fun invoke(stack: List<DefaultMarkdownIndigoComponent.Config>): List<DefaultMarkdownIndigoComponent.Config> =
        if (stack.size > 1) stack.dropLast(1)
        else stack
}
