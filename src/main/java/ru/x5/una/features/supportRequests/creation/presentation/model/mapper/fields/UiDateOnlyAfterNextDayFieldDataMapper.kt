/*
 * Maps a DATE_NO_TIME_ONLY_AFTER_NEXT_DAY template field into its own UI model, copying id, name,
 * required flag, availability flag and placeholder as they are.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiDateOnlyAfterNextDayFieldDataMapper :
    (SupportRequestTemplate.Field) -> UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData {
    /**
     * No date or limit is computed or passed here, so any restriction on allowed days rests on the
     * model type and the code that consumes it.
     */
    override fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData =
        UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData(
            id = domain.id,
            name = domain.name,
            required = domain.required,
            isAvailableInZno = domain.isAvailableInZno,
            placeholder = domain.placeholder,
        )
}
