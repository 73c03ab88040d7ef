/*
 * Completion callback that PrintPriceTagAction pairs with PrintPriceTagInvokePop, comparing stack
 * sizes after navigation.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

@Suppress("TYPE_ALIAS")
class PrintPriceTagInvokeStackChange :
    (List<DefaultTopTaskRootComponent.Config>, List<DefaultTopTaskRootComponent.Config>) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultTopTaskRootComponent.Config>,
        oldStack: List<DefaultTopTaskRootComponent.Config>,
    ) {
        // Holds only when entries were removed, e.g. [A,B] to [A]; it fails when a one-entry stack
        // was left as is.
        if (newStack.size < oldStack.size) {
        }
    }
}
