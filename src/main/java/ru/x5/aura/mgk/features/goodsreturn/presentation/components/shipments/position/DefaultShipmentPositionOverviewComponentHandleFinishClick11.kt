/*
 * Zero-argument callback that, each time it is invoked, asks the held component to finish the
 * shipment, storing nothing itself.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

internal class DefaultShipmentPositionOverviewComponentHandleFinishClick11(
  private val `component`: DefaultShipmentPositionOverviewComponent,
) : Function0<Unit> {
  override operator fun invoke() {
          component.finishShipment()
        
  }
}
