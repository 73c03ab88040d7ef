/*
 * Forwards plu, name and a nullable photo to the repository's print-queue method; nothing is
 * returned or mapped.
 */
package ru.x5.mrm.basketProducts.domain.useCase

import ru.x5.mrm.basketProducts.data.repository.BasketProductsRepository

class AddProductToQueuePrintUseCase(private val basketProductsRepository: BasketProductsRepository) {
    suspend operator fun invoke(plu: String, name: String, photo: String?) {
        basketProductsRepository.addPriceTagToQueuePrint(plu, name, photo)
    }
}
