/*
 * Creates a write-off document by handing the given WriteOffDocument to the repository and
 * returning the document the repository gives back, not the caller's input.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class CreateWriteOffUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    suspend operator fun invoke(writeOffDocument: WriteOffDocument): WriteOffDocument {
        return writeOffRepository.createWriteOffDocument(writeOffDocument)
    }
}
