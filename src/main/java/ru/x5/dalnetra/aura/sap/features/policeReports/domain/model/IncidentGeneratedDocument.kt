/*
 * Carries a generated document's type code, type, content and size, all as strings.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.domain.model

data class IncidentGeneratedDocument(
    val typeCode: String,
    val type: String,
    val document: String,
    val size: String,
)
