/*
 * One-argument function that ignores its argument and returns the configuration object captured at
 * construction, the same each call.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

class DefaultShipmentPositionOverviewComponentHandleFoundPositionInlinedActivateDefault1(
  private val configuration: Any,
) : Function1<Any, Any> {
  override operator fun invoke(p1: Any): Any {
    return configuration
  }
}
