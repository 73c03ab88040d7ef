/*
 * Attaches a list of alcohol stamps to one position of a write-off document by delegating to the
 * repository, and returns the updated typed position the repository reports.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class WriteOffAddAlcoholSampsToDocumentPositionUseCase(
    private val writeOffRepository: WriteOffRepository
) {

    /**
     * The list is passed as given, so an empty list or duplicate stamps reach the repository with
     * no filtering here.
     */
    suspend operator fun invoke(
        documentId: Long,
        positionId: Long,
        alcoholStamps: List<String>,
    ): WriteOffDocumentTypedPosition = writeOffRepository
        .addAlcoholStampsToWriteOffDocumentPosition(
            documentId = documentId,
            positionId = positionId,
            alcoholStamps = alcoholStamps,
        )
}
