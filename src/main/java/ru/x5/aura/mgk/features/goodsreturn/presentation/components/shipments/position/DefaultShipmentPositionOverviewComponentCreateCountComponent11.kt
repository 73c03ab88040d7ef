/*
 * Suspend lambda over a CoroutineScope that runs loadShipment on the component it holds.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import kotlinx.coroutines.CoroutineScope

/**
 * The component is fixed at construction, so each instance always targets the same one.
 */
internal class DefaultShipmentPositionOverviewComponentCreateCountComponent11(
    val component: DefaultShipmentPositionOverviewComponent
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter is not read; any exception from loadShipment propagates to the caller.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.component.loadShipment()
    }

}
