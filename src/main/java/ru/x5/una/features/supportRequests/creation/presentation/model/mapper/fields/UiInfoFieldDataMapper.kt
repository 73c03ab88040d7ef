/*
 * Maps an INFO template field into an info model carrying just its id, name and availability flag.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

internal object UiInfoFieldDataMapper :
    (SupportRequestTemplate.Field) -> UiSupportRequestTemplateField.UiInfoFieldData {
    /**
     * Neither a required flag nor a placeholder is copied from the domain field for this type.
     */
    override fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiInfoFieldData =
        UiSupportRequestTemplateField.UiInfoFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno
        )
}
