/*
 * Adds a product quantity to a basket through the repository and converts the BasketsExtended it
 * returns into UpdateBaskets with UpdateBasketsMapper.
 */
package ru.x5.dalnetra.features.basketProducts.domain.useCase

import ru.x5.dalnetra.features.basketProducts.domain.mapper.UpdateBasketsMapper
import ru.x5.dalnetra.features.basketProducts.domain.model.UpdateBaskets
import ru.x5.dalnetra.features.basketProducts.domain.repository.BasketProductsRepository

class AddProductToBasketUseCase(private val basketProductsRepository: BasketProductsRepository) {
    /**
     * Repository exceptions are not caught here and reach the caller.
     */
    suspend operator fun invoke(id: Long, plu: String, quantity: Double): UpdateBaskets =
        UpdateBasketsMapper(basketProductsRepository.addProduct(id, plu, quantity))
}
