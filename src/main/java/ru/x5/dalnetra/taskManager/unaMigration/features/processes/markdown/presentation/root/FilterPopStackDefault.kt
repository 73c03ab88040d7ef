/*
 * Reducer that pops one Config, keeping the bottom entry in place.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root.DefaultMarkdownRootComponent.Config

object FilterPopStackDefault : (List<Config>) -> List<Config> {
    /**
     * Example: [A, B, C] gives [A, B]; [A] gives [A], because takeIf fails and the elvis returns
     * the input.
     */
    override fun invoke(stack: List<Config>) =
        stack.takeIf { stack.size > 1 }?.dropLast(1) ?: stack
}
