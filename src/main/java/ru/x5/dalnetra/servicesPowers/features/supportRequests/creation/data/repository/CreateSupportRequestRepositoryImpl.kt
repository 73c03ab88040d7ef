/*
 * Uploads attachments and submits support requests through the API. createAttachments reads each
 * photo path and picked file, base64-encodes its content into a data URI, uploads it and collects
 * the integer id returned for each. create sends the form, a list of attachment ids and the phone
 * numbers as one request and returns the new request's id. Network and file work runs on the IO
 * dispatcher.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.repository

import io.ktor.util.encodeBase64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.io.files.Path
import ru.x5.dalnetra.platform.core.utils.io.FileInfoPlatform
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileUtils
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.api.CreateSupportAppealApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.CreateAttachmentRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.mapper.SupportRequestCreationRequestMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestAttachment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestCreation
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.repository.CreateSupportRequestRepository

internal class CreateSupportRequestRepositoryImpl(
    private val api: CreateSupportAppealApi,
    private val fileProvider: FileProvider,
    private val fileInfoPlatform: FileInfoPlatform
) : CreateSupportRequestRepository {
    /**
     * Runs on the IO dispatcher; the mapper merges form, attachment ids and phone numbers into one
     * request body, and only the created appeal's id is returned.
     */
    override suspend fun create(
        form: SupportRequestCreation,
        attachmentIds: List<Int>,
        phoneNumbers: String
    ): String = withContext(Dispatchers.IO) {
        api.createSupportAppeal(
            request = SupportRequestCreationRequestMapper(
                form,
                attachmentIds,
                phoneNumbers
            )
        ).id
    }

    override suspend fun createAttachments(
        photos: List<String>,
        supportRequestAttachments: List<SupportRequestAttachment>
    ): List<Int> = coroutineScope {
        // Every photo and file upload starts at once in its own async child; inside
        // coroutineScope, a failure in any upload cancels the others and is rethrown from this
        // call.
        val photoAttachmentsRequests = photos.map { photoUri ->
            async {
                // Photo entries are paths: the filename is taken from the path and the MIME type
                // from the platform, empty when unknown.
                val filePath = Path(photoUri)
                createAttachment(
                    filename = FileUtils.getFileName(filePath.toString()),
                    uri = filePath.toString(),
                    mimeType = fileInfoPlatform.getMimeType(photoUri).orEmpty()
                )
            }
        }


        val fileAttachmentsRequests = supportRequestAttachments.map { attachment ->
            async {
                // A missing name or MIME type becomes an empty string rather than failing.
                createAttachment(
                    filename = attachment.name.orEmpty(),
                    uri = attachment.uri,
                    mimeType = attachment.mimeType.orEmpty()
                )
            }
        }
        (photoAttachmentsRequests + fileAttachmentsRequests).awaitAll()
    }

    private suspend fun createAttachment(
        filename: String,
        uri: String,
        mimeType: String
    ): Int = withContext(Dispatchers.IO) {
        // The whole file is encoded into one in-memory string before the upload starts.
        val imageBytes =
            fileProvider.getSource(Path(uri))
                .encodeBase64()
        api.createAttachment(
            request = CreateAttachmentRequest(
                name = filename,
                base64 = "data:$mimeType;base64,$imageBytes"
            )
        ).attachmentId
    }
}
