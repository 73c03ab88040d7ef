/*
 * Function that ignores its argument and returns the configuration captured at construction.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

private class StatusFilterConfigurationFunction(private val configuration: Any) : Function1<Any?, Any?> {
  override fun invoke(it: Any?): Any? = configuration
}
