package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class DeleteCisPositionUseCase(private val writeOffRepository: WriteOffRepository) {
    /**
     * Named arguments keep documentId and positionId, both Long, from being swapped; datamatrix
     * may be null.
     */
    suspend operator fun invoke(
        documentId: Long,
        positionId: Long,
        datamatrix: String?
    ) = writeOffRepository.deleteWriteOffPositionQuantityWithCis(
        documentId = documentId,
        positionId = positionId,
        datamatrix = datamatrix
    )
}
