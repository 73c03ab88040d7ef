/*
 * Builds a multipart print request from a file on disk and sends it through AttachmentApi on the
 * IO dispatcher. The printer name becomes a plain-text part, and the file becomes a part named
 * "file" whose type comes from the path's extension.
 */
package ru.x5.mrm.print.attachment.data

import android.webkit.MimeTypeMap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AttachmentRepositoryImpl(
    private val api: AttachmentApi,
) : AttachmentRepository {

    override suspend fun printAttachment(
        filename: String,
        path: String,
        printerName: String
    ) = withContext(Dispatchers.IO) {
        val printer = printerName.toRequestBody("text/plain".toMediaType())
        val file = File(path)
        // Unknown extensions are sent as PDF
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path)) ?: "application/pdf"
        // The filename argument is the name the server receives, while path only locates the file
        // and picks its type.
        val fileDoc = MultipartBody.Part.createFormData(
            "file",
            filename,
            file.asRequestBody(mimeType.toMediaTypeOrNull())
        )
        api.printDocSuspend(printer, fileDoc)
    }
}
