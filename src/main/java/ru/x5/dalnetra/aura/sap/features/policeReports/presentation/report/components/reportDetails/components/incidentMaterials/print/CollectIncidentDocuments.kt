/*
 * Loads the regular and UTD documents at the same time and returns them as one list.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentGeneratedDocument

internal suspend fun DefaultPrintIncidentDocumentsComponent.collectIncidentDocuments(
    regularDocumentTypes: List<String>,
    utdDocumentIds: List<String>
): List<IncidentGeneratedDocument> = coroutineScope {
    // Both loads start before either is awaited, so they run in parallel; if one fails,
    // coroutineScope cancels the other and rethrows.
    val generatedDocumentsDeferred = async { loadGeneratedDocuments(regularDocumentTypes) }
    val utdDocumentsDeferred = async { loadUtdDocuments(utdDocumentIds) }
    // Generated documents always come first, whatever order the loads finish in.
    generatedDocumentsDeferred.await() + utdDocumentsDeferred.await()
}
