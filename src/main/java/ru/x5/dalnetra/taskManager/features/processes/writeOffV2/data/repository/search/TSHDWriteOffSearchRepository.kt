/*
 * Finds the first updatable write-off document from the search API whose positions need neither an
 * alcohol stamp nor a CIS code. The search and the per-document position checks run on the IO
 * dispatcher. A lazy sequence means positions are fetched for one candidate at a time, ending at
 * the first document that passes.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.search

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.api.WriteOffV2Api
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper.toWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType

class TSHDWriteOffSearchRepository(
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

    // True when no position of the document requires an alcohol stamp or a CIS code; false on any error
    private suspend fun filterByAffordances(documentId: Long): Boolean {
        return try {
            writeOffApi.getWriteOffPositions(documentId)
                .all { position ->
                    val affordances = position.affordances.orEmpty()
                    // A position fails if it lists either affordance, so a document passes only
                    // when every position is free of both.
                    !affordances.contains(AFFORDANCE_ALCOHOL_STAMP) &&
                        !affordances.contains(AFFORDANCE_ADD_CIS)
                }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the caller stops the search instead of
            // yielding false.
            throw e
        } catch (e: Exception) {
            // Other errors reject just this candidate, and later documents are still checked.
            false
        }
    }
}

private const val AFFORDANCE_ALCOHOL_STAMP = "add-alcohol-stamp"

/**
 * This affordance requests a CIS code. It is checked only here, in addition to the alcohol stamp.
 */
private const val AFFORDANCE_ADD_CIS = "add-cis"
