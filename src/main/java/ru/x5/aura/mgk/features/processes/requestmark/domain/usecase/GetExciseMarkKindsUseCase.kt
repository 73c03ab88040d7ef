/*
 * Exposes the repository's list of excise mark request kinds as an invokable use case, passing the
 * result through unchanged with no filtering or caching.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.usecase

import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkKind
import ru.x5.aura.mgk.features.processes.requestmark.domain.repository.RequestMarkRepository

/**
 * Загрузка списка доступных типов заявок на акцизную марку
 */
class GetExciseMarkKindsUseCase(private val repository: RequestMarkRepository) {

    suspend operator fun invoke(): List<ExciseMarkKind> {
        return repository.getExciseMarkKinds()
    }

}
