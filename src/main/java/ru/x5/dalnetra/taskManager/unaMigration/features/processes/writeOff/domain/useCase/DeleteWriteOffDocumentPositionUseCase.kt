package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class DeleteWriteOffDocumentPositionUseCase(
    private val writeOffRepository: WriteOffRepository
) {
    suspend operator fun invoke(documentId: Long, positionIds: List<Int>?) {
        // positionIds goes into the pluCodes parameter; null is passed on, not turned into an
        // empty list.
        writeOffRepository.deleteWriteOffDocumentPositions(
            documentId = documentId,
            positionIds = positionIds
        )
    }
}
