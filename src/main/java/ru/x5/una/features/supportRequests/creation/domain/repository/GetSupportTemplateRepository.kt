/*
 * Declares a suspending lookup that returns a support request template for an integer template id.
 */
package ru.x5.una.features.supportRequests.creation.domain.repository

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate

interface GetSupportTemplateRepository {
    suspend fun get(templateId: Int): SupportRequestTemplate
}
