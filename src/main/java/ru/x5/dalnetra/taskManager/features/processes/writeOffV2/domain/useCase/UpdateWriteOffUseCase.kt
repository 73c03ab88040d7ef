/*
 * Sends a document id and a name to the repository's update call, then returns the
 * WriteOffDocument the repository gives back.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class UpdateWriteOffUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    suspend operator fun invoke(documentId: Long, name: String): WriteOffDocument {
        return writeOffRepository.updateWriteOffDocument(documentId, name)
    }
}
