/*
 * Returns the available write-off document types from the repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class GetWriteOffTypesUseCase(private val writeOffRepository: WriteOffRepository) {
    /**
     * Each type pairs a WriteOffType with a name, as built in BuildDataForWriteOffUseCase.
     */
    suspend operator fun invoke(): List<WriteOffDocumentType> = writeOffRepository.getWriteOffTypes()
}
