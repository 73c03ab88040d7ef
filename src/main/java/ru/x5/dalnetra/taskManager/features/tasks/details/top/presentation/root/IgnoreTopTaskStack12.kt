/*
 * Serves as a Decompose navigation completion callback receiving the resulting and previous config
 * stacks, for cases where neither stack needs handling.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

@Suppress("TYPE_ALIAS")
class IgnoreTopTaskStack12 :
    (List<DefaultTopTaskRootComponent.Config>, List<DefaultTopTaskRootComponent.Config>) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultTopTaskRootComponent.Config>,
        oldStack: List<DefaultTopTaskRootComponent.Config>,
    ) {
        // do nothing
    }
}
