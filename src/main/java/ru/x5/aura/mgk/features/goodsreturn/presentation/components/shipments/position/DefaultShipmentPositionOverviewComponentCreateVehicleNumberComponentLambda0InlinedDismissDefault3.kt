/*
 * Singleton one-argument function that ignores its argument and returns null on every call.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

object DefaultShipmentPositionOverviewComponentCreateVehicleNumberComponentLambda0InlinedDismissDefault3: Function1<Any, Any?> {
  override operator fun invoke(p1: Any): Any? {
    return null
  }
}
