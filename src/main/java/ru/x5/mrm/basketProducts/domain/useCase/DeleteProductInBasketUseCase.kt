/*
 * Removes one product, given by plu, from the basket with the given id through the repository,
 * then maps the result with UpdateBasketsMapper.
 */
package ru.x5.mrm.basketProducts.domain.useCase

import ru.x5.mrm.basketProducts.data.repository.BasketProductsRepository
import ru.x5.mrm.basketProducts.domain.mapper.UpdateBasketsMapper
import ru.x5.mrm.basketProducts.domain.model.UpdateBaskets

class DeleteProductInBasketUseCase(
    private val basketProductsRepository: BasketProductsRepository,
) {

    suspend operator fun invoke(id: Long, plu: String): UpdateBaskets {
        val result = basketProductsRepository.deleteProduct(id, plu)
        return UpdateBasketsMapper.invoke(result)
    }
}
