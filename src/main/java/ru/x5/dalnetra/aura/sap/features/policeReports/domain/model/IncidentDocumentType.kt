/*
 * Describes a document type by code and name; documentIds defaults to an empty list.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.domain.model

data class IncidentDocumentType(
    val code: String,
    val name: String,
    val documentIds: List<String> = emptyList(),
)
