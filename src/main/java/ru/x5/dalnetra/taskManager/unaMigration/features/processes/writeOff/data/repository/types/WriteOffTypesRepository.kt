/*
 * Contract for loading write-off document types. Implementations may suspend.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository.types

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentType

interface WriteOffTypesRepository {
    suspend fun getWriteOffTypes(): List<WriteOffDocumentType>
}
