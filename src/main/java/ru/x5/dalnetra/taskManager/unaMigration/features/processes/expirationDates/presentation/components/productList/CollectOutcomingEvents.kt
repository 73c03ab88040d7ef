/*
 * Forwards every outcoming event from the scan hardware component's flow to
 * OutcomingEventCollector, suspending for as long as that flow is collected.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList

private suspend fun DefaultExpirationDateProductListComponent.collectOutcomingEvents() {
    scanHardwareComponent.outcomingEvents.collect(OutcomingEventCollector(this))
}
