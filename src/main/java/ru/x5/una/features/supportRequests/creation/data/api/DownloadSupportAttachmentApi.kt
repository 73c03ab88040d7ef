/*
 * Declares one suspending attachment download by id whose result may be null.
 */
package ru.x5.una.features.supportRequests.creation.data.api

import ru.x5.una.features.supportRequests.creation.data.api.model.DownloadAttachmentResponse

interface DownloadSupportAttachmentApi {

    suspend fun downloadAttachment(id: Int): DownloadAttachmentResponse?

}
