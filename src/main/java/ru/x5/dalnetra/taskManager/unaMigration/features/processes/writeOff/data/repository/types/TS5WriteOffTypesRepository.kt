/*
 * Supplies a fixed local list of write-off types with no API call. The factory picks it when the
 * disable permission is set.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository.types

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffType

// Репозиторий, который возвращает тип списания для ТС-5. Для ТС-X есть свой.
class TS5WriteOffTypesRepository : WriteOffTypesRepository {
    /**
     * Builds a new one-element list holding only USUAL on every call.
     */
    override suspend fun getWriteOffTypes(): List<WriteOffDocumentType> = listOf(
        WriteOffDocumentType(
            WriteOffType.USUAL,
            "Списание неалкогольной продукции"
        )
    )
}
