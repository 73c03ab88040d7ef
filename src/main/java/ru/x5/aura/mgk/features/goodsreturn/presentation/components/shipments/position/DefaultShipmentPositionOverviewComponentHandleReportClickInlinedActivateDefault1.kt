/*
 * One-argument function that discards its input and always returns the configuration object it was
 * constructed with.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

class DefaultShipmentPositionOverviewComponentHandleReportClickInlinedActivateDefault1(
  private val configuration: Any,
) : Function1<Any, Any> {
  override operator fun invoke(p1: Any): Any {
    return configuration
  }
}
