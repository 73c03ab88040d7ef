/*
 * Returns the TTN number strings for the current or the archive list from the repository's
 * cache-or-load call.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetTtnListUseCase(
    private val repository: IncomingsRepository
) {

    suspend operator fun invoke(isArchive: Boolean): List<String> =
        repository.getTtnListFromCacheOrLoad(isArchive)
}
