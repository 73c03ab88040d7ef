/*
 * Passes the ids to the repository's refresh, suspends until it finishes, and returns Unit.
 */
package ru.x5.una.kmp.features.expirationDates.domain.usecase.productList

import ru.x5.una.kmp.features.expirationDates.domain.repository.ExpirationDatesRepository

class RefreshProductsUseCase(private val repository: ExpirationDatesRepository) {

    suspend operator fun invoke(ids: List<String>) = repository.refresh(ids)
}
