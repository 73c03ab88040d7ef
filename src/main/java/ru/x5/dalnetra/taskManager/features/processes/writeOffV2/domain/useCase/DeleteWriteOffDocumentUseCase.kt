/*
 * Deletes a whole write-off document by id through the repository; nothing is returned, so callers
 * get no result to check.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class DeleteWriteOffDocumentUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    suspend operator fun invoke(
        documentId: Long
    ) {
        return writeOffRepository.deleteWriteOffDocument(documentId)
    }
}
