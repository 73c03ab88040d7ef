/*
 * Loads a support request template by id by delegating straight to the repository, adding no
 * caching or changes of its own.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.useCase

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.repository.GetSupportTemplateRepository

class GetSupportTemplateUseCase(private val repository: GetSupportTemplateRepository) {
    suspend operator fun invoke(templateId: Int): SupportRequestTemplate {
        // Any failure from the repository reaches the caller unchanged.
        return repository.get(templateId)
    }
}
