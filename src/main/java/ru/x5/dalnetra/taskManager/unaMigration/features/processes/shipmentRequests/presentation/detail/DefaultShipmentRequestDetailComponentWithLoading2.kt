/*
 * Derives a copy of the detail screen state with isLoading switched off.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail

private val ShipmentRequestDetailComponent.State.withoutLoading: ShipmentRequestDetailComponent.State
    get() = copy(isLoading = false)
