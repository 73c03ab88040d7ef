/*
 * Loads the typed positions of one write-off document by id from the repository and returns the
 * list as given, with no sorting or filtering at this layer.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class GetWriteOffDocumentPositionsUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    suspend operator fun invoke(
        documentId: Long
    ): List<WriteOffDocumentTypedPosition> {
        return writeOffRepository.getWriteOffPositions(documentId)
    }
}
