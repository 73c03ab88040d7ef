/*
 * Returns the pallet number strings for the current or the archive list by handing the flag to the
 * repository's cache-or-load call.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetPalletNumberListUseCase(
    private val repository: IncomingsRepository
) {

    suspend operator fun invoke(isArchive: Boolean): List<String> =
        repository.getPalletNumberListFromCacheOrLoad(isArchive)
}
