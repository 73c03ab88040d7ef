/*
 * Completion callback that, after navigation, forwards the printed PLU list to the task screen on
 * top of the root stack as a PrintQueueResult intent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.TopTaskV2Component

private class PrintPriceTagQueueResultCallback(
    private val component: DefaultTopTaskV2RootComponent,
    private val printedPluList: List<PrintedPlu>,
) : (
    newStack: List<DefaultTopTaskV2RootComponent.Config>,
    oldStack: List<DefaultTopTaskV2RootComponent.Config>,
) -> Unit {

    override fun invoke(
        newStack: List<DefaultTopTaskV2RootComponent.Config>,
        oldStack: List<DefaultTopTaskV2RootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) {
        }
        // The stack is read after navigation completes, so the active child is the one left on
        // top; if it is not a Task child, the safe cast gives null.
        val activeTaskChild = component.stack.value.active.instance as? TopTaskV2RootComponent.Child.Task
        // With a null child, no intent is posted; otherwise the list captured at construction is
        // sent unchanged.
        activeTaskChild?.component
            ?.postIntent(TopTaskV2Component.Intent.PrintQueueResult(printedPluList))
    }
}
