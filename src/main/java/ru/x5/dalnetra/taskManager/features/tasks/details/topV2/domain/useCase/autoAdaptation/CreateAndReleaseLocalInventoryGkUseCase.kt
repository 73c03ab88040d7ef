/*
 * Creates a local inventory document and then releases it. Release needs the id that creation
 * returns, so the order is fixed. A creation failure becomes AutoAdaptationCreationException and a
 * release failure becomes AutoAdaptationReleaseException. Each keeps the original message and
 * cause, so the caller can tell which step failed.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.autoAdaptation

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.exceptions.AutoAdaptationCreationException
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.exceptions.AutoAdaptationReleaseException
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.autoAdaptation.TopTaskAutoAdaptationDocument
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository.AutoAdaptationRepository

class CreateAndReleaseLocalInventoryGkUseCase(
    private val autoAdaptationRepository: AutoAdaptationRepository
) {
    suspend operator fun invoke(topTaskAutoAdaptationDocument: TopTaskAutoAdaptationDocument) {
        // If creation throws, release is never attempted.
        val docId = try {
            autoAdaptationRepository.createLocalInventoryGk(topTaskAutoAdaptationDocument)
        } catch (e: Throwable) {
            throw AutoAdaptationCreationException(e.message, e)
        }
        try {
            autoAdaptationRepository.releaseLocalInventoryGk(docId)
        } catch (e: Throwable) {
            throw AutoAdaptationReleaseException(e.message, e)
        }
    }
}
