/*
 * Sends a stored file, under a given name, to a named printer.
 */
package ru.x5.mrm.print.attachment.data

interface AttachmentRepository {
    suspend fun printAttachment(filename: String, path: String, printerName: String)
}
