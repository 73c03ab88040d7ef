/*
 * Holds a defect card's code, optional description and selection flag, unselected by default.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components

data class UiShipmentDefectCardData(
    val code: String,
    val description: String? = null,
    val selected: Boolean = false,
)
