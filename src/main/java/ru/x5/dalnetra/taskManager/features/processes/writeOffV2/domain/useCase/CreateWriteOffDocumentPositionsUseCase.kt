/*
 * Creates write-off document positions by passing the PLU, quantity and the optional defect, CIS
 * and shelf life to the repository, then returns the typed position it yields.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class CreateWriteOffDocumentPositionsUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    suspend operator fun invoke(
        documentId: Long,
        plu: String,
        defect: String?,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?
    ): WriteOffDocumentTypedPosition {
        // These arguments are positional, so their order must match the repository signature;
        // defect, cis and shelfLife are all String?, and a swap would still compile.
        return writeOffRepository.createWriteOffDocumentPositions(
            documentId,
            plu,
            defect,
            cis,
            currentQuantity,
            shelfLife
        )
    }
}
