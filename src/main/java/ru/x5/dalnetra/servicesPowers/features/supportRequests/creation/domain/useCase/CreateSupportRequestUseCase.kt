/*
 * Creates a support request through two sequential repository calls and returns the string that
 * create produces.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.useCase

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestAttachment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestCreation
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.repository.CreateSupportRequestRepository

class CreateSupportRequestUseCase(private val repository: CreateSupportRequestRepository) {
    suspend operator fun invoke(
        supportRequestCreation: SupportRequestCreation,
        photos: List<String>,
        supportRequestAttachments: List<SupportRequestAttachment>,
        phoneNumbers: String
    ): String {
        // Attachments are uploaded first; their ids are then linked to the new request.
        val attachments = repository.createAttachments(photos, supportRequestAttachments)
        // Runs only after createAttachments returns; if that call throws, the exception propagates
        // and no request is created. An empty id list is passed on unchanged, as is the phone
        // numbers string.
        val supportResultId = repository.create(supportRequestCreation, attachments, phoneNumbers)
        return supportResultId
    }
}
