/*
 * Handles the outcome of a pop on the component's stack by comparing the stack sizes before and
 * after. When the stack shrank, it sends a CreateActionResult intent to the sealing actions screen
 * that is now active. When the stack did not shrink, it leaves through the component's onBack.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.SealingActionsComponent

class CreateSealPopCallback(
    private val component: UnaMigrationDefaultSealingRootComponent,
) : (
    List<UnaMigrationDefaultSealingRootComponent.Config>, List<UnaMigrationDefaultSealingRootComponent.Config>,
) -> Unit {

    override fun invoke(
        newStack: List<UnaMigrationDefaultSealingRootComponent.Config>,
        oldStack: List<UnaMigrationDefaultSealingRootComponent.Config>,
    ) {
        // A shorter stack means the pop happened; otherwise the whole flow is left
        val isSuccess = newStack.size < oldStack.size
        // For example, old size 2 and new size 1 posts the intent, while a one-entry stack left
        // unchanged by a pop gives equal sizes and goes to onBack.
        if (isSuccess) {
            // The active child is read after the change. If it is not a SealingActionsChild, the
            // as? cast yields null and no intent is posted.
            val sealingActions = component.stack.value.active.instance as? UnaMigrationSealingRootComponent.Child.SealingActionsChild
            sealingActions?.component?.postIntent(
                SealingActionsComponent.Intent.CreateActionResult,
            )
        } else {
            component.onBack()
        }
    }
}
