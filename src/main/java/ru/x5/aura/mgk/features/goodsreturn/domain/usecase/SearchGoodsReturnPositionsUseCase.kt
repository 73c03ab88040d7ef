/*
 * Searches the positions of a claim by a list of articles, a name, merchandise groups or unit of
 * measure, through the repository.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class SearchGoodsReturnPositionsUseCase(
    private val goodsReturnRepository: GoodsReturnRepository
) {
    /**
     * Each filter is null when left out and is passed on as is; limit has no default, so every
     * caller must supply it.
     */
    suspend operator fun invoke(
        claimId: Long,
        articles: List<String>? = null,
        name: String? = null,
        merchandiseGroups: List<String>? = null,
        uomCode: UomCode? = null,
        limit: Int
    ) = goodsReturnRepository.searchPositions(
        claimId = claimId,
        articles = articles,
        name = name,
        merchandiseGroups = merchandiseGroups,
        uomCode = uomCode,
        limit = limit
    )
}
