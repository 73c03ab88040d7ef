/*
 * Pairs one local inventory with an incident message that may be null.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.domain.model

data class LocalInventoryWithMessage(
    val inventory: LocalInventory,
    val message: IncidentMessage?
)
