/*
 * Declares the suspending operations for submitting a support request: createAttachments turns
 * photos and attachment descriptors into integer ids, and create takes a form, those ids and phone
 * numbers and returns a String.
 */
package ru.x5.una.features.supportRequests.creation.domain.repository

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestAttachment
import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestCreation

interface CreateSupportRequestRepository {
    suspend fun create(
        form: SupportRequestCreation,
        attachmentIds: List<Int>,
        phoneNumbers: String,
    ): String

    suspend fun createAttachments(
        photos: List<String>,
        supportRequestAttachments: List<SupportRequestAttachment>
    ): List<Int>
}
