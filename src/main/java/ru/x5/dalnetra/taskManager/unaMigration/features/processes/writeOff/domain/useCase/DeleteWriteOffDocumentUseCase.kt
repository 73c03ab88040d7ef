/*
 * Deletes a write-off document by id through the repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class DeleteWriteOffDocumentUseCase(private val writeOffRepository: WriteOffRepository) {
    /**
     * invoke lacks the operator modifier, so callers write .invoke(documentId).
     */
    suspend fun invoke(documentId: Long) = writeOffRepository.deleteWriteOffDocument(
        documentId = documentId
    )
}
