/*
 * Serializable parameters naming an incident and its documents to print, each carrying a type
 * code, display name and id list.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import kotlinx.serialization.Serializable

@Serializable
data class PrintIncidentDocumentsParams(
    val incidentId: String,
    val documents: List<Document>,
) {
    /**
     * Because documentIds has a default, decoding accepts input that omits that field and yields
     * an empty list.
     */
    @Serializable
    data class Document(
        val typeCode: String,
        val displayName: String,
        val documentIds: List<String> = emptyList(),
    )
}
