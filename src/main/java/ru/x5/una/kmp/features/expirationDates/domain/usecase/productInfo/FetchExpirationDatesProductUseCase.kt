/*
 * Looks up one product's expiration data by PLU and does not switch dispatcher itself.
 */
package ru.x5.una.kmp.features.expirationDates.domain.usecase.productInfo

import ru.x5.una.kmp.features.expirationDates.domain.repository.ExpirationDatesRepository

class FetchExpirationDatesProductUseCase(private val expirationDatesRepository: ExpirationDatesRepository) {
    suspend operator fun invoke(plu: String) = expirationDatesRepository.getExpirationDatesProduct(plu)
}
