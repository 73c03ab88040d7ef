/*
 * Fetches many Utd documents by id, one UtdDocumentFetch per id, and returns the results in the
 * order of documentIds.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentGeneratedDocument

internal class UtdDocumentsBatchFetch(
    private val documentIds: List<String>,
    private val component: DefaultPrintIncidentDocumentsComponent,
) {
    // Loads documents in chunks of three; each chunk is fetched in parallel and awaited before the next one.
    suspend fun CoroutineScope.run(): List<IncidentGeneratedDocument> {
        // For example, five ids give chunks [a,b,c] and [d,e], so at most three requests run at
        // once. flatMap keeps the output in input order, and an empty id list gives an empty
        // result.
        return documentIds
            .chunked(3)
            .flatMap { chunk ->
                chunk
                    .map { documentId ->
                        async {
                            UtdDocumentFetch(
                                component = component,
                                documentId = documentId,
                            ).run()
                        }
                    }
                    .awaitAll()
            }
    }
}
