/*
 * Converts between photo DTOs and incident attachments, carrying the base64 data, the name and the
 * subject.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.PhotoDto
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentAttachment

internal object IncidentAttachmentMapper {

    /**
     * Returns null when the subject string is not one SubjectPhotoMapper recognises, so callers
     * must drop or handle such photos; the reverse direction always succeeds.
     */
    operator fun invoke(dto: PhotoDto): IncidentAttachment? {
        return IncidentAttachment(
            photoBase64 = dto.photoAttachment,
            photoName = dto.photoName,
            subject = SubjectPhotoMapper(dto.subjectPhoto) ?: return null,
        )
    }

    operator fun invoke(model: IncidentAttachment): PhotoDto {
        return PhotoDto(
            photoAttachment = model.photoBase64,
            photoName = model.photoName,
            subjectPhoto = SubjectPhotoMapper(model.subject),
        )
    }
}
