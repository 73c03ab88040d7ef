/*
 * Holds a document's id, title and extension; displayName joins title and extension with no
 * separator added.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.model

data class UiIncidentDocument(
    val id: String,
    val title: String,
    val extension: String,
) {
    val displayName: String
        get() = "$title$extension"
}
