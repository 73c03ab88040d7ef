package ru.x5.una.kmp.features.expirationDates.domain.usecase.productList

import ru.x5.una.kmp.features.expirationDates.domain.repository.ExpirationDatesRepository

/** Use case for checking paging state flow of view data. */
class SubscribeOnProductsUseCase(private val repository: ExpirationDatesRepository) {

    /**
     * Not suspending; returns the repository's flow without collecting it.
     */
    operator fun invoke() = repository.dataFlow
}
