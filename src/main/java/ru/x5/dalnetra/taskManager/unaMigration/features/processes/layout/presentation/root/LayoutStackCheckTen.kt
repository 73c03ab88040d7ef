/*
 * Accepts the stack after and before a navigation change and checks their sizes, entering the
 * first branch only when the stack grew.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root.DefaultUnaMigrationLayoutRootComponent.Config

internal class LayoutStackCheckTen : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        when {
            newStack.size > oldStack.size -> {                
            }

            else -> {}
        }
    }
}
