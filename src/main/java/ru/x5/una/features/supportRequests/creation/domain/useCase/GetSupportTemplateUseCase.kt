/*
 * Thin suspending wrapper that passes a template id to the injected repository and returns its
 * template unchanged.
 */
package ru.x5.una.features.supportRequests.creation.domain.useCase

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.domain.repository.GetSupportTemplateRepository

class GetSupportTemplateUseCase(
    private val repository: GetSupportTemplateRepository
) {

    suspend operator fun invoke(templateId: Int): SupportRequestTemplate {
        return repository.get(templateId)
    }
}
