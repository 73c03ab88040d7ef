/*
 * Changes a product's quantity in a basket through the repository's updateProduct and maps the
 * result to UpdateBaskets, the same model the add and delete use cases return.
 */
package ru.x5.mrm.basketProducts.domain.useCase

import ru.x5.mrm.basketProducts.data.repository.BasketProductsRepository
import ru.x5.mrm.basketProducts.domain.mapper.UpdateBasketsMapper
import ru.x5.mrm.basketProducts.domain.model.UpdateBaskets

class UpdateProductInBasketUseCase(
    private val basketProductsRepository: BasketProductsRepository,
) {

    suspend operator fun invoke(id: Long, plu: String, quantity: Double): UpdateBaskets {
        val result = basketProductsRepository.updateProduct(id, plu, quantity)
        return UpdateBasketsMapper.invoke(result)
    }
}
