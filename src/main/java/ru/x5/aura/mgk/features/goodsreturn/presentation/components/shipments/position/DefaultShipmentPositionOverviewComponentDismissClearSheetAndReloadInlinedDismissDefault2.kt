/*
 * Two-argument function that takes any two values and performs no action.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

class DefaultShipmentPositionOverviewComponentDismissClearSheetAndReloadInlinedDismissDefault2: Function2<Any, Any?, Unit> {
  override operator fun invoke(p1: Any, p2: Any?) {
  }
}
