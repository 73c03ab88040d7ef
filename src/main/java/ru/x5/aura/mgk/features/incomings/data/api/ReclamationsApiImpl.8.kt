package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.forms.ChannelProvider
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.ByteReadChannel
import kotlinx.io.Source
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.AttachmentResponse

internal class ReclamationsApiImpl : ReclamationsApi, BaseApiImpl() {
    override suspend fun postReclamationAttachment(
        reclamationId: Long,
        attachmentTypeCode: String,
        fileName: String,
        mimeType: String,
        source: Source
    ): AttachmentResponse {
        return gkClient.post(ReclamationsApi.Urls.reclamationAttachments(reclamationId)) {
            // The type code travels as a query parameter, not as a form part.
            setup(
                queries = listOf(
                    "attachmentTypeCode" to attachmentTypeCode
                )
            )
            // The file is sent as a single "content" part with its own type and file name headers
            val multipartData = formData {
                append(
                    key = "content",
                    value = ChannelProvider { ByteReadChannel(source) },
                    headers = Headers.build {
                        append(HttpHeaders.ContentType, mimeType)
                        // Quoting keeps a file name with spaces or semicolons as one parameter
                        // value.
                        append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                    }
                )
            }
            setBody(MultiPartFormDataContent(multipartData))
        }.body()
    }
}
