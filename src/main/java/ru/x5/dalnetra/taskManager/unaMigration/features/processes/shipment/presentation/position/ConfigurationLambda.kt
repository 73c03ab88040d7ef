/*
 * Ignores its argument and returns the configuration captured at construction, acting as a
 * one-argument function.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

class ConfigurationLambda(private val configuration: Any?) : Function1<Any?, Any?> {
  override fun invoke(it: Any?): Any? {
    return this.configuration
  }
}
