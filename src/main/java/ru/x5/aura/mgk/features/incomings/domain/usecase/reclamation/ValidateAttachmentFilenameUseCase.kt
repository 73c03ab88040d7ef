/*
 * Validates an attachment filename against the names already attached and a length limit. The
 * outcome is wrapped in a Result, so callers get a failure value instead of a thrown exception.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.exception.attachment.AttachmentDuplicateException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.attachment.AttachmentLongFilenameException

public class ValidateAttachmentFilenameUseCase {

    public operator fun invoke(
        filename: String,
        existingFilenames: Set<String>,
    ): Result<Unit> = runCatching {
        // Checked before length, so an 81-character name that is also a duplicate reports as a
        // duplicate.
        if (filename in existingFilenames) {
            throw AttachmentDuplicateException(filename)
        }

        if (filename.length > MAX_FILENAME_LENGTH) {
            throw AttachmentLongFilenameException(
                filename,
                MAX_FILENAME_LENGTH,
            )
        }
    }

    public companion object {

        public const val MAX_FILENAME_LENGTH: Int = 80
    }
}
