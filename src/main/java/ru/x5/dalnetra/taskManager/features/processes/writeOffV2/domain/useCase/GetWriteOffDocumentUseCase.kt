/*
 * Reads one write-off document by id from the repository; the nullable result is returned as is,
 * so callers decide what a missing document means.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class GetWriteOffDocumentUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    suspend operator fun invoke(
        documentId: Long
    ): WriteOffDocument? {
        return writeOffRepository.getWriteOffDocument(documentId)
    }
}
