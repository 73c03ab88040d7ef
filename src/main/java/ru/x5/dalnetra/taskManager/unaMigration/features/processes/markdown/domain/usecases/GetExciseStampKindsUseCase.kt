/*
 * Loads the list of excise stamp kinds from RestoreAlcoholStampRepository, the same repository
 * RestoreExciseStampKindUseCase uses, rather than from MarkdownRepository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.ExciseStampKind
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.RestoreAlcoholStampRepository

@Deprecated(message = "")
class GetExciseStampKindsUseCase(private val repository: RestoreAlcoholStampRepository) {
    suspend operator fun invoke(): List<ExciseStampKind> = repository.getExciseStampKinds()
}
