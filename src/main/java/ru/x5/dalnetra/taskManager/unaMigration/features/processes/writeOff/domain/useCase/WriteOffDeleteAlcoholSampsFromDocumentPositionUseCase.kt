/*
 * Removes alcohol stamps from one position of a write-off document through the repository and
 * returns the updated typed position. Unlike the add use case, it takes a single string, not a
 * list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class WriteOffDeleteAlcoholSampsFromDocumentPositionUseCase(
    private val writeOffRepository: WriteOffRepository
) {

    /**
     * Arguments are passed by name, so the order differing from the parameter list does not
     * matter.
     */
    suspend operator fun invoke(
        documentId: Long,
        positionId: Long,
        alcoholStamps: String,
    ): WriteOffDocumentTypedPosition = writeOffRepository
        .deleteAlcoholStampsToWriteOffDocumentPosition(
            documentId = documentId,
            alcoholStamps = alcoholStamps,
            positionId = positionId,
        )
}
