/*
 * Turns one domain template field into a UI item showing a file already attached to the template.
 * The file's display model comes from AttachmentUiMapper.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.AttachmentUiMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiPreparedFileFieldDataMapper {

    /**
     * Callers must pass only fields whose fileInfo is set, because a null fileInfo throws
     * NullPointerException at the !! operator. No required flag or error is mapped.
     */
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiPreparedFileFieldData =
        UiSupportRequestTemplateField.UiPreparedFileFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            file = AttachmentUiMapper.invoke(domain.fileInfo!!),
        )
}
