/*
 * Bundles one incident with its list of local inventories and their positions.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.domain.model

data class IncidentData(
    val incident: Incident,
    val inventoryWithPositions: List<LocalInventory>,
)
