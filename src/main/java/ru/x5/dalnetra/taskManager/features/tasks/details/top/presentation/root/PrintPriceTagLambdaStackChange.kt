/*
 * Completion callback that compares the new and old config stacks to detect a shrinking
 * navigation.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

@Suppress("TYPE_ALIAS")
class PrintPriceTagLambdaStackChange :
    (List<DefaultTopTaskRootComponent.Config>, List<DefaultTopTaskRootComponent.Config>) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultTopTaskRootComponent.Config>,
        oldStack: List<DefaultTopTaskRootComponent.Config>,
    ) {
        // Holds only after a real pop, e.g. [A,B] to [A]; it fails when the pop left a one-entry
        // stack unchanged.
        if (newStack.size < oldStack.size) {
        }
    }
}
