/*
 * Declares support request creation: createAttachments turns photos and attachment descriptions
 * into integer ids, which create takes with the form and phone numbers to return a string.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.repository

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestAttachment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestCreation

interface CreateSupportRequestRepository {
    suspend fun create(form: SupportRequestCreation, attachmentIds: List<Int>, phoneNumbers: String): String
    suspend fun createAttachments(photos: List<String>, supportRequestAttachments: List<SupportRequestAttachment>): List<Int>
}
