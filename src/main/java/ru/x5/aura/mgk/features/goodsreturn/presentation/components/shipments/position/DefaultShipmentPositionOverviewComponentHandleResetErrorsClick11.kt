/*
 * Zero-argument callback that, whenever it runs, asks the held component to reset shipment errors,
 * keeping no state of its own.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

internal class DefaultShipmentPositionOverviewComponentHandleResetErrorsClick11(
  private val `component`: DefaultShipmentPositionOverviewComponent,
) : Function0<Unit> {
  override operator fun invoke() {
          component.resetShipmentErrors()
        
  }
}
