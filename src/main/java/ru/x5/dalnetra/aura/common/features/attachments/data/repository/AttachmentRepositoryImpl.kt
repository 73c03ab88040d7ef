/*
 * Prints a stored attachment by opening the file at the given path and passing its contents to the
 * API. The MIME type comes from the path's extension, and the file name the server sees is the
 * separate filename argument.
 */
package ru.x5.dalnetra.aura.common.features.attachments.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.files.Path
import ru.x5.dalnetra.aura.common.features.attachments.data.api.AttachmentApi
import ru.x5.dalnetra.aura.common.features.attachments.domain.repository.AttachmentRepository
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileUtils

class AttachmentRepositoryImpl(
    private val api: AttachmentApi,
    private val fileProvider: FileProvider,
) : AttachmentRepository {

    override suspend fun printAttachment(filename: String, path: String, printerName: String) {
        // Opening the file happens inside this block too, so both disk and network work run on the
        // IO dispatcher.
        withContext(Dispatchers.IO) {
            api.printDocSuspend(
                printer = printerName,
                fileSource = fileProvider.getSource(Path(path)),
                fileName = filename,
                mimeType = getMimeType(path),
            )
        }
    }

    // Unknown extensions are sent as PDF
    private fun getMimeType(path: String): String {
        // The match is case-sensitive: "scan.JPG" gives "JPG" and falls to PDF, and a name with no
        // dot yields the whole name, also PDF.
        return when (FileUtils.getFileName(path).substringAfterLast(".")) {
            "pdf" -> "application/pdf"
            "jpeg" -> "image/jpeg"
            "jpg" -> "image/jpeg"
            else -> "application/pdf"
        }
    }

}
