/*
 * Returns order numbers for the archive or current list through the repository's cache-or-load
 * method.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetOrderNumberListUseCase(
    private val repository: IncomingsRepository
) {

    suspend operator fun invoke(isArchive: Boolean): List<String> =
        repository.getOrderNumberListFromCacheOrLoad(isArchive)

}
