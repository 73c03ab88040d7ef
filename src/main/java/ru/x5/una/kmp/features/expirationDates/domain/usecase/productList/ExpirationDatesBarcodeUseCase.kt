/*
 * Fetches marking-check product info for an item id and returns the DataProductInfo that the
 * repository gives.
 */
package ru.x5.una.kmp.features.expirationDates.domain.usecase.productList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.kmp.features.expirationDates.domain.repository.ExpirationDatesRepository

class ExpirationDatesBarcodeUseCase(private val repository: ExpirationDatesRepository) {

    /**
     * Unlike the fetch and refresh use cases, this switches to the IO dispatcher itself.
     */
    suspend operator fun invoke(itemId: String) = withContext(Dispatchers.IO) {
        repository.getProductInfo(itemId)
    }
}
