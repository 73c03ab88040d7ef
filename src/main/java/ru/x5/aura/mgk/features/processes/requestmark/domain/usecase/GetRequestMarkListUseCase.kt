/*
 * Loads the excise mark request list for a given filter. The RequestMarkFilter goes to the
 * repository as is, and the RequestMarkList comes back unchanged, so any filtering or sorting
 * happens behind the repository.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.usecase

import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkFilter
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkList
import ru.x5.aura.mgk.features.processes.requestmark.domain.repository.RequestMarkRepository

/**
 * Загрузка списка заявок на акцизную марку.
 */
class GetRequestMarkListUseCase(private val repository: RequestMarkRepository) {

    suspend operator fun invoke(filter: RequestMarkFilter): RequestMarkList {
        return repository.getRequestMarkList(filter)
    }

}
