/*
 * Declares the suspending print call that the use case forwards to.
 */
package ru.x5.dalnetra.aura.common.features.attachments.domain.repository

@Deprecated("")
interface AttachmentRepository {
    suspend fun printAttachment(filename: String, path: String, printerName: String)
}
