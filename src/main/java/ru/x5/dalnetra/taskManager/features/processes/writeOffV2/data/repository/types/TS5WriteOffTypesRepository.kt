/*
 * Supplies a fixed write-off type list without any API call. It holds one USUAL entry named by
 * DEFAULT_WRITE_OFF_NAME.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.types

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffType

class TS5WriteOffTypesRepository : WriteOffTypesRepository {
    /**
     * Builds a new one-element list on each call and never suspends.
     */
    override suspend fun getWriteOffTypes(): List<WriteOffDocumentType> {
        return listOf(
            WriteOffDocumentType(WriteOffType.USUAL, DEFAULT_WRITE_OFF_NAME)
        )
    }
}
