/*
 * Forwards a print request unchanged to AttachmentRepository; callers invoke the use case like a
 * function.
 */
package ru.x5.mrm.print.attachment.domain

import ru.x5.mrm.print.attachment.data.AttachmentRepository

class PrintAttachmentUseCase(private val repository: AttachmentRepository) {
    suspend operator fun invoke(filename: String, path: String, printerName: String) {
        repository.printAttachment(filename, path, printerName)
    }
}
