/*
 * Looks up promo info for the given item ids through PrintPriceTagRepository.fetchItemsPromoInfo
 * and returns its list as is, without filtering or validating ids here.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ItemPromoInfo
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository.PrintPriceTagRepository

@Deprecated("")
class FetchItemsPromoInfoUseCase(private val repository: PrintPriceTagRepository) {
    suspend operator fun invoke(itemIds: List<String>): List<ItemPromoInfo> {
        return repository.fetchItemsPromoInfo(itemIds)
    }
}
