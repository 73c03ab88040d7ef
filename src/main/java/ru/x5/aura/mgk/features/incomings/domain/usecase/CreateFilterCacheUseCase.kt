/*
 * Builds the repository's data cache for filters in a plain, non-suspending call that takes no
 * input and returns nothing.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

internal class CreateFilterCacheUseCase(
    private val repository: IncomingsRepository
) {

    /**
     * Создать кеш данных для фильтров
     */
    operator fun invoke() {
        repository.createFilterDataCache()
    }
}
