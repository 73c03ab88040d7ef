/*
 * Appends the held configuration to a navigation stack, unless it is already the top entry, in
 * which case the same stack is returned.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root.DefaultUnaMigrationLayoutRootComponent.Config

internal class LayoutPushFive(private val configuration: Config) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> {
        // An empty stack makes last() throw; [A] gives [A, C] and [A, C] is kept.
        return stack.takeIf { it.last() == configuration } ?: (stack + configuration)
    }
}
