/*
 * UI model of an incident inventory that carries its checked state and the list of its products.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model

data class UiIncidentInventory(
    val id: String,
    val name: String,
    val date: String,
    val checked: Boolean,
    val products: List<UiIncidentInventoryProduct>
)
