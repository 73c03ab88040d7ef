/*
 * Holds a message code and text, with the item ids kept as one string.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.domain.model

data class IncidentMessage(
    val code: String,
    val text: String,
    val itemIds: String,
)
