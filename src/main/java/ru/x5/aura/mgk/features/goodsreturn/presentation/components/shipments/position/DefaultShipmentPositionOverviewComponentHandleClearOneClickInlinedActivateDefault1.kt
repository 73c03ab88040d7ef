/*
 * One-argument function that discards its input and returns the configuration object given at
 * construction, the same one every call.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

class DefaultShipmentPositionOverviewComponentHandleClearOneClickInlinedActivateDefault1(
  private val configuration: Any,
) : Function1<Any, Any> {
  override operator fun invoke(p1: Any): Any {
    return configuration
  }
}
