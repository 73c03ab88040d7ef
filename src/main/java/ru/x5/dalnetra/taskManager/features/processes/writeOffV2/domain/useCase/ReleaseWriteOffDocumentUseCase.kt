/*
 * Releases a write-off document by id through the repository and returns the String the repository
 * produces, unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class ReleaseWriteOffDocumentUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    suspend operator fun invoke(documentId: Long): String {
        return writeOffRepository.releaseWriteOffDocument(documentId)
    }
}
