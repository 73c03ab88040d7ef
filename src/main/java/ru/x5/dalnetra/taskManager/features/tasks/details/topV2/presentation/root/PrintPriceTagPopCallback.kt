/*
 * Completion callback in the shape navigation's onComplete takes; PrintPriceTagNavigationAction
 * hands a new instance to each pop it starts.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

internal class PrintPriceTagPopCallback : (
    newStack: List<DefaultTopTaskV2RootComponent.Config>,
    oldStack: List<DefaultTopTaskV2RootComponent.Config>,
) -> Unit {

    /**
     * Receives the stack after the change first and the stack before it second.
     */
    override fun invoke(
        newStack: List<DefaultTopTaskV2RootComponent.Config>,
        oldStack: List<DefaultTopTaskV2RootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) {
        }
    }
}
