/*
 * Deletes the listed positions from one write-off document in a single repository call; the ids
 * are forwarded as given and nothing is returned.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class DeleteWriteOffDocumentPositionsUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    suspend operator fun invoke(
        documentId: Long,
        positionIds: List<Long>
    ) {
        return writeOffRepository.deleteWriteOffPositions(documentId, positionIds)
    }
}
