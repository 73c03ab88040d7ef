/*
 * Loads the typed positions of a write-off document by id from the repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class GetWriteOffPositionsUseCase(private val expirationDatesRepository: WriteOffRepository) {
    /**
     * BuildDataForWriteOffUseCase calls this only for documents with an id and matches the scanned
     * product against the returned list.
     */
    suspend operator fun invoke(documentId: Long): List<WriteOffDocumentTypedPosition> =
        expirationDatesRepository.getWriteOffPositions(documentId)
}
