/*
 * Receives the new and old Config stacks after a change and compares their sizes; it produces no
 * other effect.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal class PushNewCallback4 : (List<DefaultLocalInventoryRootComponent.Config>, List<DefaultLocalInventoryRootComponent.Config>) -> Unit {
    override fun invoke(newStack: List<DefaultLocalInventoryRootComponent.Config>, oldStack: List<DefaultLocalInventoryRootComponent.Config>) {
        if (newStack.size > oldStack.size) {
        }
    }
}
