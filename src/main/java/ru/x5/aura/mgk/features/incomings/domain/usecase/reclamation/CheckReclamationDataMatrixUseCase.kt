/*
 * Sends a scanned data matrix and EAN for a goods item to the repository for checking within a
 * reclamation.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class CheckReclamationDataMatrixUseCase(
    private val reclamationRepository: ReclamationRepository
) {

    /**
     * Both ean and dataMatrix may be null and are forwarded as they are, and isConfirmed is not
     * examined here.
     */
    suspend operator fun invoke(
        reclamationId: Long,
        goodsItem: ReclamationGoodsItem,
        ean: String?,
        dataMatrix: String?,
        isConfirmed: Boolean
    ) {
        // Nothing is returned.
        reclamationRepository.checkDataMatrix(
            reclamationId = reclamationId,
            goodsItem = goodsItem,
            ean = ean,
            dataMatrix = dataMatrix,
            isConfirmed = isConfirmed
        )
    }

}
