/*
 * Throwable handler whose invoke is empty, so any error passed in is dropped.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

object RunWithErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
