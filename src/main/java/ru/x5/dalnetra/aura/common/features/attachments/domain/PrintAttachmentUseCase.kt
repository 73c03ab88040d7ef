/*
 * Lets callers invoke printing like a function, passing filename, path and printer name unchanged
 * to the repository.
 */
package ru.x5.dalnetra.aura.common.features.attachments.domain

import ru.x5.dalnetra.aura.common.features.attachments.domain.repository.AttachmentRepository

@Deprecated("")
class PrintAttachmentUseCase(
    private val repository: AttachmentRepository
) {
    suspend operator fun invoke(filename: String, path: String, printerName: String) =
        repository.printAttachment(filename = filename, path = path, printerName = printerName)
}
