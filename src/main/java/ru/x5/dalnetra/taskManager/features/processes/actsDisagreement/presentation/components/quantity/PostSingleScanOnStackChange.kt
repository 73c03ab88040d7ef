/*
 * Ignores both stacks and forwards the held barcode's value as a SingleScan intent to the root's
 * alcohol position details component.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.AlcoholPositionDetailsComponent

// Runs after the stack is popped, whether or not the pop removed anything.
class PostSingleScanOnStackChange(
    private val component: DefaultQuantityRootComponent,
    private val barcode: UiBarcode,
) : (
    stack: List<DefaultQuantityRootComponent.Config>,
    old: List<DefaultQuantityRootComponent.Config>
) -> Unit {

    override fun invoke(stack: List<DefaultQuantityRootComponent.Config>, old: List<DefaultQuantityRootComponent.Config>) {
        // If alcoholPositionDetailsComponent is null at that moment, the ?. call skips posting,
        // and the scanned barcode is dropped without error.
        component.alcoholPositionDetailsComponent
            ?.postIntent(AlcoholPositionDetailsComponent.Intent.SingleScan(barcode = barcode.value))
    }
}
