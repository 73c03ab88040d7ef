/*
 * Stack-change callback with no effect. When the new stack is shorter it returns early, and
 * otherwise it ends the same way.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

private class NoOpStackChange2 : Function2<List<DefaultOldPriceRootComponent.Config>, List<DefaultOldPriceRootComponent.Config>, Unit> {
    override fun invoke(newStack: List<DefaultOldPriceRootComponent.Config>, oldStack: List<DefaultOldPriceRootComponent.Config>) {
        if (newStack.size < oldStack.size) return
    }
}
