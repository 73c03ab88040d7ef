/*
 * Zero-argument callback that, each time it is invoked, tells the held component to remove
 * certificates, keeping no state itself.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

internal class DefaultShipmentPositionOverviewComponentHandleCancelCertificatesClick1(
  private val `component`: DefaultShipmentPositionOverviewComponent,
) : Function0<Unit> {
  override operator fun invoke() {
          component.removeCertificates()
        
  }
}
