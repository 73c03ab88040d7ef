/*
 * Fits the onComplete slot of Decompose stack navigation, taking the new and old config stacks
 * without reacting to the change.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

@Suppress("TYPE_ALIAS")
class IgnoreTopTaskStack14 :
    (List<DefaultTopTaskRootComponent.Config>, List<DefaultTopTaskRootComponent.Config>) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultTopTaskRootComponent.Config>,
        oldStack: List<DefaultTopTaskRootComponent.Config>,
    ) {
        // do nothing
    }
}
