/*
 * Declares loading a support request template by its integer id, suspending until the template is
 * returned.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.repository

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate

interface GetSupportTemplateRepository {
    suspend fun get(templateId: Int): SupportRequestTemplate
}
