/*
 * Finds an existing write-off document that can still be updated, searching the API on the IO
 * dispatcher by an optional reason code and a padded category code. Results are mapped lazily, one
 * by one. A document qualifies when canBeUpdated is set and none of its positions carries the
 * alcohol-stamp or CIS affordance. Positions are fetched per candidate, so requests stop at the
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

private const val AFFORDANCE_ALCOHOL_STAMP = "add-alcohol-stamp"

private const val AFFORDANCE_ADD_CIS = "add-cis"

class TSXWriteOffSearchRepository(private val writeOffApi: WriteOffV2Api) : WriteOffSearchRepository {

    override suspend fun findWriteOffForUpdate(
        reasonCode: String,
        type: WriteOffDocumentType,
        categoryUi2Code: String?,
    ): WriteOffDocument? = withContext(Dispatchers.IO) {
        // A blank or whitespace-only reason code becomes null, so no reason filter is sent.
        val safeReasonCode = reasonCode.takeIf { !it.isBlank() }
        // The ui2 category code is padded with zeros to search by the ui3 category
        val safeCategoryUi2 = categoryUi2Code?.let { "${it}00000" }

        val docs = writeOffApi.getWriteOffBySearch(
            reasonCode = safeReasonCode,
            merchandiseGroupIds = safeCategoryUi2,
        )

        docs.asSequence()
            .map { doc -> doc.toWriteOffDocument() }
            .firstOrNull { doc ->
                doc.canBeUpdated && filterByAffordances(doc.id!!)
            }
    }

    private suspend fun filterByAffordances(documentId: Long): Boolean {
        return try {
            val positions = writeOffApi.getWriteOffPositions(documentId)
            positions.none { position ->
                position.affordances?.let { affordances ->
                    affordances.contains(AFFORDANCE_ALCOHOL_STAMP) || affordances.contains(AFFORDANCE_ADD_CIS)
                } == true
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it propagates rather than being read as a rejected
            // document.
            throw e
        } catch (ignored: Exception) {
            // Any other failure while loading positions rejects only this document, and the search
            // moves on to the next one.
            false
        }
    }
}
