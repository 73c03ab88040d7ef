/*
 * Loads basket products from the repository and converts them into a SearchBaskets model via
 * SearchBasketsMapper.
 */
package ru.x5.mrm.basketProducts.domain.useCase

import ru.x5.mrm.basketProducts.data.repository.BasketProductsRepository
import ru.x5.mrm.basketProducts.domain.mapper.SearchBasketsMapper
import ru.x5.mrm.basketProducts.domain.model.SearchBaskets

class SearchBasketProductsUseCase(
    private val basketProductsRepository: BasketProductsRepository,
) {

    /**
     * Takes no parameters, and each call goes back to loadBasketProducts; this class keeps no
     * result between calls.
     */
    suspend operator fun invoke(): SearchBaskets {
        val result = basketProductsRepository.loadBasketProducts()
        return SearchBasketsMapper.invoke(result)
    }
}
