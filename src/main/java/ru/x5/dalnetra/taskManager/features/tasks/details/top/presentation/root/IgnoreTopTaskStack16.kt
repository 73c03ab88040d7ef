/*
 * Provides a completion callback with the (newStack, oldStack) signature Decompose navigation
 * expects, for transitions that need no handling afterwards.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

@Suppress("TYPE_ALIAS")
class IgnoreTopTaskStack16 :
    (List<DefaultTopTaskRootComponent.Config>, List<DefaultTopTaskRootComponent.Config>) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultTopTaskRootComponent.Config>,
        oldStack: List<DefaultTopTaskRootComponent.Config>,
    ) {
        // do nothing
    }
}
