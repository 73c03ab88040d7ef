/*
 * Zero-argument callback that, each time it runs, asks the held component to show the
 * cancel-reason sheet, with no state of its own.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

internal class DefaultShipmentPositionOverviewComponentHandleCancelShipmentClick1(
  private val `component`: DefaultShipmentPositionOverviewComponent,
) : Function0<Unit> {
  override operator fun invoke() {
          component.showCancelReasonSheet()
        
  }
}
