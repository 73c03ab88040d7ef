/*
 * Derives a copy of the detail screen state with isLoading switched on.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail

private val ShipmentRequestDetailComponent.State.withLoading: ShipmentRequestDetailComponent.State
    get() = copy(isLoading = true)
