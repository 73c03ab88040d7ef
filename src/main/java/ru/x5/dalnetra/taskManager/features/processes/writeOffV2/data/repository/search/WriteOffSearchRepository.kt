/*
 * Finds an updatable write-off document by reason code, document type and optional ui2 category
 * code, returning null when none fits.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.search

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType

interface WriteOffSearchRepository {
    suspend fun findWriteOffForUpdate(reasonCode: String, type: WriteOffDocumentType, categoryUi2Code: String?): WriteOffDocument?
}
