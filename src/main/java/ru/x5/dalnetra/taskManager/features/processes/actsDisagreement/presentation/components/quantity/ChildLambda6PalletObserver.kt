/*
 * Completion callback for a stack change that receives the new and old config stacks. It then
 * tells the pallet details child that the position was saved.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.PalletDetailsComponent

private class ChildLambda6PalletObserver(
    private val root: DefaultQuantityRootComponent,
) : (List<DefaultQuantityRootComponent.Config>, List<DefaultQuantityRootComponent.Config>) -> Unit {

    override fun invoke(newStack: List<DefaultQuantityRootComponent.Config>, oldStack: List<DefaultQuantityRootComponent.Config>) {
        // Whether the pop succeeded is not used
        if (newStack.size < oldStack.size) {
        }
        // The intent is posted whatever the size check above shows. The safe call sends nothing
        // when the root holds no pallet details component.
        root.palletDetailsComponent?.postIntent(PalletDetailsComponent.Intent.PositionSavedResult)
    }
}
