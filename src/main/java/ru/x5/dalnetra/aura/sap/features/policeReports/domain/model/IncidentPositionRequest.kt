/*
 * Points at one item within a local inventory; countedQuantity stays null unless a count is given.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.domain.model

data class IncidentPositionRequest(
    val itemId: String,
    val countedQuantity: Double? = null,
    val localInventoryId: String,
)
