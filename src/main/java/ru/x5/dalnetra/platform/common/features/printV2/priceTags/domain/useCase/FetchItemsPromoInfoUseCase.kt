/*
 * Forwards a list of item ids to the repository's fetchItemsPromoInfo and returns its promo info
 * list as is. The size and order of the result come from the repository.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ItemPromoInfo
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.repository.PrintPriceTagRepository

class FetchItemsPromoInfoUseCase(
    private val repository: PrintPriceTagRepository
) {
    suspend operator fun invoke(itemIds: List<String>): List<ItemPromoInfo> {
        return repository.fetchItemsPromoInfo(itemIds)
    }
}
