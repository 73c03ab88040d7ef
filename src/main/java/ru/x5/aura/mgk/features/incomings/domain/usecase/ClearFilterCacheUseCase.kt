/*
 * Clears the repository's filter cache in a plain, non-suspending call, so it can run outside a
 * coroutine.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

internal class ClearFilterCacheUseCase(
    private val repository: IncomingsRepository
) {

    /**
     * Очистить кеш фильтров
     */
    operator fun invoke() {
        repository.clearFilterCache()
    }
}
