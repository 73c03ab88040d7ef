/*
 * Two-argument function that accepts any two values and does nothing with them.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

class DefaultShipmentPositionOverviewComponentHandleClearOneClickInlinedActivateDefault2: Function2<Any, Any?, Unit> {
  override operator fun invoke(p1: Any, p2: Any?) {
  }
}
