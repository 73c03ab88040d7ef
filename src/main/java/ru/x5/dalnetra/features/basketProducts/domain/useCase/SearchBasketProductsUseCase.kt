/*
 * Loads basket products through the repository and converts the SearchBasketsExtended result into
 * SearchBaskets with SearchBasketsMapper.
 */
package ru.x5.dalnetra.features.basketProducts.domain.useCase

import ru.x5.dalnetra.features.basketProducts.domain.mapper.SearchBasketsMapper
import ru.x5.dalnetra.features.basketProducts.domain.model.SearchBaskets
import ru.x5.dalnetra.features.basketProducts.domain.repository.BasketProductsRepository

class SearchBasketProductsUseCase(private val basketProductsRepository: BasketProductsRepository) {
    /**
     * No type is passed, so the repository default BasketType.CURRENT applies.
     */
    suspend operator fun invoke(): SearchBaskets =
        SearchBasketsMapper.invoke(basketProductsRepository.loadBasketProducts())
}
