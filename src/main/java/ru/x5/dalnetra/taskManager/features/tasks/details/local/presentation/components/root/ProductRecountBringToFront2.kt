/*
 * Two-argument callback that takes the new and old configuration stacks and returns Unit without
 * reading either list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal class ProductRecountBringToFront2 : Function2<List<DefaultLocalInventoryRootComponent.Config>, List<DefaultLocalInventoryRootComponent.Config>, Unit> {
    override fun invoke(newStack: List<DefaultLocalInventoryRootComponent.Config>, oldStack: List<DefaultLocalInventoryRootComponent.Config>) {
    }
}
