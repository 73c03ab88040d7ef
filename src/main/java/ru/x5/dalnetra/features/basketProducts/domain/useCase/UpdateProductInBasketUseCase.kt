/*
 * Sets a product's quantity in a basket through the repository and converts the returned
 * BasketsExtended into UpdateBaskets with UpdateBasketsMapper.
 */
package ru.x5.dalnetra.features.basketProducts.domain.useCase

import ru.x5.dalnetra.features.basketProducts.domain.mapper.UpdateBasketsMapper
import ru.x5.dalnetra.features.basketProducts.domain.model.UpdateBaskets
import ru.x5.dalnetra.features.basketProducts.domain.repository.BasketProductsRepository

class UpdateProductInBasketUseCase(private val basketProductsRepository: BasketProductsRepository) {
    /**
     * Repository exceptions are not caught here and reach the caller.
     */
    suspend operator fun invoke(id: Long, plu: String, quantity: Double): UpdateBaskets =
        UpdateBasketsMapper(basketProductsRepository.updateProduct(id, plu, quantity))
}
