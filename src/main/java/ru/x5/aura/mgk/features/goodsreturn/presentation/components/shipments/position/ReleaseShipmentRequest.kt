/*
 * Zero-argument function that forwards each call to releaseShipment on the held component.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

class ReleaseShipmentRequest(private val component: DefaultShipmentPositionOverviewComponent) : () -> Unit
{
    override fun invoke() = component.releaseShipment()
}
