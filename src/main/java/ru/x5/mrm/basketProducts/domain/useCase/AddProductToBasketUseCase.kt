/*
 * Adds a product to a basket through the repository and maps the repository's result to
 * UpdateBaskets.
 */
package ru.x5.mrm.basketProducts.domain.useCase

import ru.x5.mrm.basketProducts.data.repository.BasketProductsRepository
import ru.x5.mrm.basketProducts.domain.mapper.UpdateBasketsMapper
import ru.x5.mrm.basketProducts.domain.model.UpdateBaskets

class AddProductToBasketUseCase(
    private val basketProductsRepository: BasketProductsRepository,
) {

    /**
     * Operator invoke lets callers write useCase(id, plu, quantity) from a coroutine.
     */
    suspend operator fun invoke(id: Long, plu: String, quantity: Double): UpdateBaskets {
        val result = basketProductsRepository.addProduct(id, plu, quantity)
        return UpdateBasketsMapper.invoke(result)
    }
}
