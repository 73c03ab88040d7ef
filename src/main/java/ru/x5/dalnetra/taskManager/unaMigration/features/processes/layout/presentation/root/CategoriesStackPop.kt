/*
 * Pops the top entry of a navigation stack and returns a stack of one or zero entries unchanged,
 * so the last entry is never removed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root.DefaultUnaMigrationLayoutRootComponent.Config

internal object CategoriesStackPop : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> {
        // [A, B] becomes [A]; [A] and [] come back as they are.
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
