/*
 * Hands a product's PLU, name and optional photo to the repository to queue its price tag for
 * printing.
 */
package ru.x5.dalnetra.features.basketProducts.domain.useCase

import ru.x5.dalnetra.features.basketProducts.domain.repository.BasketProductsRepository

class AddProductToQueuePrintUseCase(private val basketProductsRepository: BasketProductsRepository) {
    suspend operator fun invoke(plu: String, name: String, photo: String?) =
        basketProductsRepository.addPriceTagToQueuePrint(plu, name, photo)
}
