/*
 * Loads the list of goods returns, either archived or current, through the repository.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnFilter
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class GetGoodsReturnListUseCase(
    private val goodsReturnRepository: GoodsReturnRepository
) {
    /**
     * When no filter is given, a default-constructed GoodsReturnFilter is passed on, so callers
     * that need only the archive flag can leave the filter out.
     */
    suspend operator fun invoke(
        isArchive: Boolean,
        filter: GoodsReturnFilter = GoodsReturnFilter()
    ) = goodsReturnRepository.getGoodsReturnList(
        isArchive = isArchive,
        filter = filter,
    )
}
