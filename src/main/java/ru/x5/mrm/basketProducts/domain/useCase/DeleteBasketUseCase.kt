/*
 * Deletes the basket with the given id through the repository, passing listPlu along; returns
 * nothing and maps no result.
 */
package ru.x5.mrm.basketProducts.domain.useCase

import ru.x5.mrm.basketProducts.data.repository.BasketProductsRepository

class DeleteBasketUseCase(
    private val basketProductsRepository: BasketProductsRepository,
) {

    suspend operator fun invoke(id: Long, listPlu: List<String>) {
        basketProductsRepository.deleteBasket(id, listPlu)
    }
}
