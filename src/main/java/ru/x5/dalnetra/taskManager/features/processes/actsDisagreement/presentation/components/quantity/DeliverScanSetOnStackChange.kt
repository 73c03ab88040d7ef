/*
 * Ignores both stack lists and passes the completed alcohol-set scan result to
 * deliverScanSetResult on the given root component.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetComponent

// Runs after the stack is popped, whether or not the pop removed anything.
class DeliverScanSetOnStackChange(
    private val component: DefaultQuantityRootComponent,
    private val route: ScanAlcoholSetComponent.Route,
) : (
    stack: List<DefaultQuantityRootComponent.Config>,
    old: List<DefaultQuantityRootComponent.Config>
) -> Unit {

    override fun invoke(stack: List<DefaultQuantityRootComponent.Config>, old: List<DefaultQuantityRootComponent.Config>) {
        // The route must be ScanAlcoholSetComponent.Route.Complete; any other route makes this
        // cast throw ClassCastException, and no result is delivered.
        component.deliverScanSetResult(result = (route as ScanAlcoholSetComponent.Route.Complete).result)
    }
}
