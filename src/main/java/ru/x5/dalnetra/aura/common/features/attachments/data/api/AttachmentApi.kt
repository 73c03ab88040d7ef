/*
 * Declares the suspend contract for sending a named file to a named printer.
 */
package ru.x5.dalnetra.aura.common.features.attachments.data.api

import kotlinx.io.Source

interface AttachmentApi {

    suspend fun printDocSuspend(
        printer: String,
        fileSource: Source,
        fileName: String,
        mimeType: String,
    )

}
