/*
 * Asks the repository for the data used to set up the filter and returns it unchanged. The use
 * case adds no defaults or error handling of its own.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.usecase

import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkFilterInfo
import ru.x5.aura.mgk.features.processes.requestmark.domain.repository.RequestMarkRepository

/**
 * Возвращает информацию для начальной настройки фильтра.
 */
class GetRequestMarkFilterInfoUseCase(private val repository: RequestMarkRepository) {

    suspend operator fun invoke(): RequestMarkFilterInfo {
        return repository.getFilterInfo()
    }

}
