/*
 * Callback that receives the new and old configuration stacks and returns Unit; it compares their
 * sizes to test whether the new stack is longer than the old.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal class LocalInventoryTaskPushNew6 : Function2<List<DefaultLocalInventoryRootComponent.Config>, List<DefaultLocalInventoryRootComponent.Config>, Unit> {
    override fun invoke(newStack: List<DefaultLocalInventoryRootComponent.Config>, oldStack: List<DefaultLocalInventoryRootComponent.Config>) {
        if (newStack.size > oldStack.size) {
        }
    }
}
