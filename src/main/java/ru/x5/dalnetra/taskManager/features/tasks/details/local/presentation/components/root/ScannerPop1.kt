/*
 * Drops the top configuration of a stack, but returns a stack of size one or zero unchanged, so
 * [A, B] becomes [A] and [A] stays [A].
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal object ScannerPop1 : Function1<List<DefaultLocalInventoryRootComponent.Config>, List<DefaultLocalInventoryRootComponent.Config>> {
    override fun invoke(stack: List<DefaultLocalInventoryRootComponent.Config>): List<DefaultLocalInventoryRootComponent.Config> = if (stack.size > 1) stack.dropLast(1) else stack
}
