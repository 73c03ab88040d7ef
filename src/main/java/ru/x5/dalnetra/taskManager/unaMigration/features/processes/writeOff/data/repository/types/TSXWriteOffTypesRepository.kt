/*
 * Fetches write-off types from WriteOffApi and converts each item with WriteOffDocumentTypeMapper,
 * keeping the order and count the API returns.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository.types

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api.WriteOffApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper.WriteOffDocumentTypeMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentType

class TSXWriteOffTypesRepository(
    private val writeOffApi: WriteOffApi,
) : WriteOffTypesRepository {

    /**
     * Runs on Dispatchers.IO so the API call leaves the caller's thread. Errors from the API are
     * not caught here and reach the caller.
     */
    override suspend fun getWriteOffTypes(): List<WriteOffDocumentType> = withContext(Dispatchers.IO) {
        writeOffApi.getWriteOffTypes().map(WriteOffDocumentTypeMapper::invoke)
    }
}
