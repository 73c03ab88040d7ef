/*
 * A two-argument function that accepts any values and does nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

class NoOpTwoArgumentLambda : Function2<Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?) {
  }
}
