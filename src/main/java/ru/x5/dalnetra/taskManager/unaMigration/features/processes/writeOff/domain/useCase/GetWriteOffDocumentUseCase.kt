/*
 * Loads one write-off document by id from the repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class GetWriteOffDocumentUseCase(private val writeOffRepository: WriteOffRepository) {
    /**
     * invoke lacks the operator modifier, so it must be called as .invoke(documentId). The result
     * type is non-null.
     */
    suspend fun invoke(documentId: Long): WriteOffDocument =
        writeOffRepository.getWriteOffDocument(
            documentId = documentId,
        )
}
