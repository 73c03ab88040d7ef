/*
 * Uploads a file as an attachment of a reclamation, passing its type code, file name, MIME type
 * and a kotlinx-io Source of its content to the reclamation repository, and returns the created
 * attachment. The Source is handed over without being read or closed here.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import kotlinx.io.Source
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachment
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class UploadReclamationAttachmentUseCase(
    private val reclamationRepository: ReclamationRepository,
) {

    suspend operator fun invoke(
        reclamationId: Long,
        attachmentTypeCode: String,
        fileName: String,
        mimeType: String,
        source: Source,
    ): ReclamationAttachment {
        return reclamationRepository.uploadAttachment(
            reclamationId = reclamationId,
            attachmentTypeCode = attachmentTypeCode,
            fileName = fileName,
            mimeType = mimeType,
            source = source,
        )
    }
}
