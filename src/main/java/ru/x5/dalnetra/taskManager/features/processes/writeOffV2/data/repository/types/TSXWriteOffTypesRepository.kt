/*
 * Loads write-off types from WriteOffV2Api and maps each returned item to a WriteOffDocumentType.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.types

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.api.WriteOffV2Api
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper.toWriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType

class TSXWriteOffTypesRepository(
    private val writeOffApi: WriteOffV2Api
): WriteOffTypesRepository {
    override suspend fun getWriteOffTypes(): List<WriteOffDocumentType> {
        // Runs both the API call and the mapping on Dispatchers.IO. Any exception thrown by the
        // call propagates to the caller.
        return withContext(Dispatchers.IO) {
            writeOffApi.getWriteOffTypes().map { it.toWriteOffDocumentType() }
        }
    }
}
