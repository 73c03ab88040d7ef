/*
 * Matches the (newStack, oldStack) completion callback shape used by Decompose stack navigation,
 * for navigations whose result needs no follow-up handling.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

@Suppress("TYPE_ALIAS")
class IgnoreTopTaskStack10 :
    (List<DefaultTopTaskRootComponent.Config>, List<DefaultTopTaskRootComponent.Config>) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultTopTaskRootComponent.Config>,
        oldStack: List<DefaultTopTaskRootComponent.Config>,
    ) {
        // do nothing
    }
}
