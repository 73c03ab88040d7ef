/*
 * Submits a support request in two sequential repository calls. Photos and attachment descriptors
 * are first turned into attachment ids, and then the request is created with those ids, with the
 * String from create returned unchanged.
 */
package ru.x5.una.features.supportRequests.creation.domain.useCase

import kotlinx.coroutines.coroutineScope
import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestAttachment
import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestCreation
import ru.x5.una.features.supportRequests.creation.domain.repository.CreateSupportRequestRepository

class CreateSupportRequestUseCase(private val repository: CreateSupportRequestRepository) {

    suspend operator fun invoke(
        supportRequestCreation: SupportRequestCreation,
        photos: List<String>,
        supportRequestAttachments: List<SupportRequestAttachment>,
        phoneNumbers: String,
    ): String {
        return coroutineScope {
            // The ids must exist before create runs, so the calls are sequential; if
            // createAttachments throws, the exception propagates and create is never called.
            val attachmentIds = repository.createAttachments(photos, supportRequestAttachments)
            repository.create(supportRequestCreation, attachmentIds, phoneNumbers)
        }
    }
}
