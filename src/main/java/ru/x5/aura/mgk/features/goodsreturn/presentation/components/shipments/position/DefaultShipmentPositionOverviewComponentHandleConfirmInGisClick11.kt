/*
 * Zero-argument callback that, whenever it is invoked, tells the held component to confirm the
 * shipment, holding no state of its own.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

internal class DefaultShipmentPositionOverviewComponentHandleConfirmInGisClick11(
  private val `component`: DefaultShipmentPositionOverviewComponent,
) : Function0<Unit> {
  override operator fun invoke() {
          component.confirmShipment()
        
  }
}
