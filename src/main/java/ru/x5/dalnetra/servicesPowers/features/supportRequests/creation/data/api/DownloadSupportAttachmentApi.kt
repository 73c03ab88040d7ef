/*
 * Declares one suspend call that fetches download data for an attachment by id; the result may be
 * null.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.api

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.DownloadAttachmentResponse

interface DownloadSupportAttachmentApi {
    suspend fun downloadAttachment(id: Int): DownloadAttachmentResponse?
}
