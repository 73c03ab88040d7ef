/*
 * Sends support requests and their attachments to the API. createAttachments uploads photos and
 * picked files concurrently and returns the server attachment ids. create takes such ids with the
 * form and phone numbers and returns the new appeal's id, so uploads must finish before create is
 * called.
 */
package ru.x5.una.features.supportRequests.creation.data.repository

import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ru.x5.una.features.supportRequests.creation.data.api.CreateSupportAppealApi
import ru.x5.una.features.supportRequests.creation.data.api.model.CreateAttachmentRequest
import ru.x5.una.features.supportRequests.creation.data.api.model.mapper.SupportRequestCreationRequestMapper
import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestAttachment
import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestCreation
import ru.x5.una.features.supportRequests.creation.domain.repository.CreateSupportRequestRepository
import ru.x5.una.provides.file.FileProvider

class CreateSupportRequestRepositoryImpl(
	private val api: CreateSupportAppealApi,
	private val fileProvider: FileProvider,
) : CreateSupportRequestRepository {
	/**
	 * Runs on Dispatchers.IO; the id comes from the API response, not from the form.
	 */
	override suspend fun create(
		form: SupportRequestCreation,
		attachmentIds: List<Int>,
		phoneNumbers: String
	): String = withContext(Dispatchers.IO) {
		SupportRequestCreationRequestMapper
			.invoke(form, attachmentIds, phoneNumbers)
			.run {
				api.createSupportAppeal(this)
			}.id
	}

	/**
	 * The result lists all photo ids first, then all file ids, each group in input order. If any
	 * upload throws, coroutineScope cancels the rest and rethrows.
	 */
	override suspend fun createAttachments(
		photos: List<String>,
		supportRequestAttachments: List<SupportRequestAttachment>
	): List<Int> = coroutineScope {
		// Photo entries are local file paths, turned into file URIs so they go through the same
		// URI-based reading as picked files.
		val photoAttachmentsRequests = photos.map { photoPath ->
			async {
				val file = File(photoPath)

				val fileUri = Uri.fromFile(file).toString()

				// The MIME type is guessed from the extension only. It is null for an unknown or
				// missing extension, which createAttachment replaces with
				// application/octet-stream.
				val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
					MimeTypeMap.getFileExtensionFromUrl(fileUri)
				)

				createAttachment(
					filename = file.name,
					uri = fileUri,
					mimeType = mimeType
				)
			}
		}

		val fileAttachmentsRequests = supportRequestAttachments.map { supportRequestAttachment ->
			async {
				createAttachment(
					filename = supportRequestAttachment.name ?: "",
					uri = supportRequestAttachment.uri,
					mimeType = supportRequestAttachment.mimeType
				)
			}
		}

		(photoAttachmentsRequests + fileAttachmentsRequests).awaitAll()
	}

	private suspend fun createAttachment(
		filename: String,
		uri: String,
		mimeType: String?
	): Int = withContext(Dispatchers.IO) {
		val contentUri = Uri.parse(uri)
		// The whole content is held in memory as one base64 string, so large files cost memory in
		// proportion to their size.
		val content = fileProvider.getContentInBase64FromUri(contentUri)
		// File content is sent as a base64 data URI
		CreateAttachmentRequest(
			name = filename,
			base64 = "data:${mimeType ?: "application/octet-stream"};base64,$content",
		).run {
			api.createAttachment(this)
		}.attachmentId
	}
}
