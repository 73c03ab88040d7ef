/*
 * One-argument function that ignores its argument and always returns the configuration object
 * captured when it was built.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

class DefaultShipmentPositionOverviewComponentHandleClearPositionClickInlinedActivateDefault1(
  private val configuration: Any,
) : Function1<Any, Any> {
  override operator fun invoke(p1: Any): Any {
    return configuration
  }
}
