/*
 * Returns the write-off document types from the repository; these are WriteOffDocumentType values,
 * the same type the find-for-update lookup takes as input.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class GetWriteOffTypesUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    suspend operator fun invoke(): List<WriteOffDocumentType> {
        return writeOffRepository.getWriteOffTypes()
    }
}
