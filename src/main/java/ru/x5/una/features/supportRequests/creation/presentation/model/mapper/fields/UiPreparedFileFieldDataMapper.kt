/*
 * Maps a PREPARED_FILE template field into a model that holds a ready-made file, converting the
 * domain fileInfo through UiAttachmentInternalFileMapper.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.una.features.attachments.common.ui.model.UiAttachmentInternalFileMapper
import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

internal object UiPreparedFileFieldDataMapper :
    (SupportRequestTemplate.Field) -> UiSupportRequestTemplateField.UiPreparedFileFieldData {
    /**
     * Precondition: fileInfo must be non-null, or the !! throws a NullPointerException;
     * UiSupportRequestTemplateFieldMapper checks this and returns null before calling here.
     */
    override fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiPreparedFileFieldData =
        UiSupportRequestTemplateField.UiPreparedFileFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            file = UiAttachmentInternalFileMapper(domain.fileInfo!!)
        )
}
