/*
 * Removes a product, identified by PLU, from a basket and converts the repository's
 * BasketsExtended result into UpdateBaskets with UpdateBasketsMapper.
 */
package ru.x5.dalnetra.features.basketProducts.domain.useCase

import ru.x5.dalnetra.features.basketProducts.domain.mapper.UpdateBasketsMapper
import ru.x5.dalnetra.features.basketProducts.domain.model.UpdateBaskets
import ru.x5.dalnetra.features.basketProducts.domain.repository.BasketProductsRepository

class DeleteProductInBasketUseCase(private val basketProductsRepository: BasketProductsRepository) {
    /**
     * Repository exceptions are not caught here and reach the caller.
     */
    suspend operator fun invoke(id: Long, plu: String): UpdateBaskets =
        UpdateBasketsMapper(basketProductsRepository.deleteProduct(id, plu))
}
