/*
 * Contract for getting the write-off document types, either a fixed list or one loaded from the
 * API.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.types

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType

interface WriteOffTypesRepository {
    suspend fun getWriteOffTypes(): List<WriteOffDocumentType>
}
