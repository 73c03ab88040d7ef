package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class DeleteWithoutCisPositionUseCase(private val writeOffRepository: WriteOffRepository) {
    /**
     * Takes nullable expirationDate text and a required shelfLife Int in place of the datamatrix
     * used for CIS positions.
     */
    suspend operator fun invoke(
        documentId: Long,
        positionId: Long,
        expirationDate: String?,
        shelfLife: Int
    ) = writeOffRepository.deleteWithoutCis(
        documentId = documentId,
        positionId = positionId,
        expirationDate = expirationDate,
        shelfLife = shelfLife
    )
}
