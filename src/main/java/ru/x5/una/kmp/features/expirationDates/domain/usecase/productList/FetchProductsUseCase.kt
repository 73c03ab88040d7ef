/*
 * Passes merchandise group ids to the repository's fetchProducts and returns Unit, because
 * products are exposed separately as dataFlow.
 */
package ru.x5.una.kmp.features.expirationDates.domain.usecase.productList

import ru.x5.una.kmp.features.expirationDates.domain.repository.ExpirationDatesRepository

class FetchProductsUseCase(private val repository: ExpirationDatesRepository) {

    suspend operator fun invoke(merchandiseGroupIds: List<String>) = repository.fetchProducts(merchandiseGroupIds)
}
