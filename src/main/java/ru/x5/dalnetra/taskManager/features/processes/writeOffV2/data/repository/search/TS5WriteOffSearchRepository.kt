/*
 * Finds the first updatable write-off document from the search API whose positions carry no
 * alcohol-stamp affordance. The whole lookup runs on the IO dispatcher. Mapping and filtering go
 * through a lazy sequence, so position requests are made one document at a time and stop at the
 * first match.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.search

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.api.WriteOffV2Api
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper.toWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType

class TS5WriteOffSearchRepository(
    private val writeOffApi: WriteOffV2Api
) : WriteOffSearchRepository {

    override suspend fun findWriteOffForUpdate(
        reasonCode: String,
        type: WriteOffDocumentType,
        categoryUi2Code: String?
    ): WriteOffDocument? = withContext(Dispatchers.IO) {
        writeOffApi.getWriteOffBySearch(
            reasonCode = reasonCode.ifBlank { null }
        )
            .asSequence()
            .map { it.toWriteOffDocument() }
            .firstOrNull { document ->
                document.canBeUpdated && filterByAffordances(document.id!!)
            }
    }

    // True when no position of the document requires an alcohol stamp; false on any error
    private suspend fun filterByAffordances(documentId: Long): Boolean {
        return try {
            writeOffApi.getWriteOffPositions(documentId)
                .all { position ->
                    !position.affordances.orEmpty().contains(AFFORDANCE_ALCOHOL_STAMP)
                }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine is not turned into a false
            // result.
            throw e
        } catch (e: Exception) {
            // Any other failure only rejects this document, and the search moves on to the next
            // one.
            false
        }
    }
}

/**
 * This affordance marks a position that needs an alcohol stamp. Each search file keeps its own
 * private copy.
 */
private const val AFFORDANCE_ALCOHOL_STAMP = "add-alcohol-stamp"
