/*
 * Stack-change callback that ignores both stacks. Calling it changes nothing, whether the stack
 * grew, shrank or stayed the same.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

private class IgnoreStackChange2 : Function2<List<DefaultOldPriceRootComponent.Config>, List<DefaultOldPriceRootComponent.Config>, Unit> {
    override fun invoke(newStack: List<DefaultOldPriceRootComponent.Config>, oldStack: List<DefaultOldPriceRootComponent.Config>) {}
}
