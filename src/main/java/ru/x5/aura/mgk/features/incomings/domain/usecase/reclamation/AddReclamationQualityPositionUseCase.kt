/*
 * Adds a quality position, with its defect count, for one goods item on a reclamation pallet.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class AddReclamationQualityPositionUseCase(
    private val reclamationRepository: ReclamationRepository
) {

    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        goodsItem: ReclamationGoodsItem,
        defectCount: Double
    ): ReclamationPalletPosition? {
        // Only the article is taken from goodsItem, and its other fields are not sent. A null
        // result from the repository is passed straight back, so callers must handle a position
        // that was not created.
        return reclamationRepository.addQualityPositions(
            reclamationId = reclamationId,
            palletId = palletId,
            article = goodsItem.article,
            defectCount = defectCount
        )
    }

}
