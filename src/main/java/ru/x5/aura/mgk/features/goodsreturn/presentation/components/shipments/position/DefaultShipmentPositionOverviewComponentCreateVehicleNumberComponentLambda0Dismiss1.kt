/*
 * Singleton one-argument function whose invoke returns null for every input.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

object DefaultShipmentPositionOverviewComponentCreateVehicleNumberComponentLambda0Dismiss1 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
