/*
 * Attaches CIS information to one position of a document by passing the document id, the position
 * id and the CisInfo to the repository.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.model.CisInfo
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class MarkCisGoodsReturnPositionUseCase(
    private val goodsReturnRepository: GoodsReturnRepository
) {
    /**
     * The arguments are passed by name, so a change in the order of the repository's parameters
     * cannot silently swap the two Long ids.
     */
    suspend operator fun invoke(
        documentId: Long,
        positionId: Long,
        cisInfo: CisInfo
    ) = goodsReturnRepository.markCisPosition(
        documentId = documentId,
        positionId = positionId,
        cisInfo = cisInfo
    )
}
