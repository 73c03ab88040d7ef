/*
 * Two-argument function that accepts any pair of values, even null, and does nothing.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

class DefaultShipmentPositionOverviewComponentCreateVehicleNumberComponentLambda0InlinedDismissDefault4: Function2<Any, Any?, Unit> {
  override operator fun invoke(p1: Any, p2: Any?) {
  }
}
