/*
 * Declares the suspending operations for support appeals: loading a request template by integer
 * id, submitting a new appeal, downloading an attachment by id and uploading an attachment. Each
 * call returns its own response model.
 */
package ru.x5.una.features.supportRequests.creation.data.api

import ru.x5.una.features.supportRequests.creation.data.api.model.CreateAttachmentRequest
import ru.x5.una.features.supportRequests.creation.data.api.model.CreateAttachmentResponse
import ru.x5.una.features.supportRequests.creation.data.api.model.CreateSupportAppealResponse
import ru.x5.una.features.supportRequests.creation.data.api.model.DownloadAttachmentResponse
import ru.x5.una.features.supportRequests.creation.data.api.model.SupportRequestCreationRequest
import ru.x5.una.features.supportRequests.creation.data.api.model.SupportRequestTemplateResponse

/**
 * Lower-case file extensions without a leading dot; being internal, the list is visible only
 * within this module.
 */
internal val PERMITTED_EXTENSIONS = listOf("pdf", "jpg", "jpeg", "png")

interface CreateSupportAppealApi {

    suspend fun getSupportRequestTemplate(templateId: Int): SupportRequestTemplateResponse

    suspend fun createSupportAppeal(
        request: SupportRequestCreationRequest
    ): CreateSupportAppealResponse

    // The return type is nullable, so callers must handle a null result for an id.
    suspend fun downloadAttachment(
        id: Int
    ): DownloadAttachmentResponse?

    suspend fun createAttachment(
        request: CreateAttachmentRequest
    ): CreateAttachmentResponse

}
