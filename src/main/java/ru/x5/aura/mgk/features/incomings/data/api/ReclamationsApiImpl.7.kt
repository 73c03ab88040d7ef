package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.AttachmentResponse

internal class ReclamationsApiImpl(
) : BaseApiImpl(), ReclamationsApi {

    /**
     * Lists the attachments of one reclamation with a GET request; the body is decoded into
     * response models only when the status is not 204.
     */
    override suspend fun getReclamationAttachments(
        reclamationId: Long,
    ): List<AttachmentResponse> {
        val url = ReclamationsApi.Urls.reclamationAttachments(reclamationId)
        val response = gkClient.request {
            url(url)
            setup(this, emptyList())
            method = HttpMethod.Get
        }
        // An empty (204) response cannot be turned into a non-null result and fails here
        @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
        if (response.status == HttpStatusCode.NoContent) {
            return null as List<AttachmentResponse>
        }
        return response.body()
    }

    /**
     * Downloads the raw content of a single attachment addressed by both reclamation and
     * attachment ids.
     */
    override suspend fun getAttachmentContent(
        reclamationId: Long,
        attachmentId: Long,
    ): ByteArray {
        val url = ReclamationsApi.Urls.reclamationAttachmentContent(
            reclamationId = reclamationId,
            attachmentId = attachmentId,
        )
        val response = gkClient.request {
            url(url)
            setup(this, emptyList())
            method = HttpMethod.Get
        }
        // An empty (204) response cannot be turned into a non-null result and fails here
        @Suppress("CAST_NEVER_SUCCEEDS")
        if (response.status == HttpStatusCode.NoContent) {
            return null as ByteArray
        }
        // The whole attachment is read into memory as one byte array, so large files are held in
        // full until the caller releases them.
        return response.body()
    }
}
