/*
 * Deletes a basket by id through the repository, passing along the given PLU list; returns
 * nothing.
 */
package ru.x5.dalnetra.features.basketProducts.domain.useCase

import ru.x5.dalnetra.features.basketProducts.domain.repository.BasketProductsRepository

class DeleteBasketUseCase(private val basketProductsRepository: BasketProductsRepository) {
    suspend operator fun invoke(id: Long, listPlu: List<String>) =
        basketProductsRepository.deleteBasket(id, listPlu)
}
