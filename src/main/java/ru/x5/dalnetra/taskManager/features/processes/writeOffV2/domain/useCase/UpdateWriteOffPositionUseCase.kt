/*
 * Updates one position of a write-off document with a new defect, CIS, quantity and shelf life in
 * a single repository call, and returns nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class UpdateWriteOffPositionUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    suspend operator fun invoke(
        documentId: Long,
        positionId: Long,
        defect: String?,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?
    ) {
        // These arguments are positional; documentId and positionId are both Long, so swapping
        // them would compile and target the wrong record.
        writeOffRepository.updateWriteOffDocumentPosition(
            documentId,
            positionId,
            defect,
            cis,
            currentQuantity,
            shelfLife
        )
    }
}
