/*
 * Loads the excise mark types for a chosen kind and article by forwarding both arguments, in the
 * same order, to the repository. The repository's list comes back unchanged, with no extra checks.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.usecase

import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkKind
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkType
import ru.x5.aura.mgk.features.processes.requestmark.domain.repository.RequestMarkRepository

/**
 * Загрузка списка ассортимента акцизной марки
 */
class GetExciseMarkTypesUseCase(
    private val repository: RequestMarkRepository
) {

    suspend operator fun invoke(
        kind: ExciseMarkKind,
        article: String
    ): List<ExciseMarkType> {
        return repository.getExciseMarkTypes(kind, article)
    }

}
