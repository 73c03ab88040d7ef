package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestOption
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

internal object UiSupportRequestTemplateQuestionMapper {

    /**
     * Every question becomes checkbox data built directly here, not through
     * UiCheckboxFieldDataMapper. Answer ids are converted to strings because
     * UiSupportRequestOption takes a string value.
     */
    operator fun invoke(domain: SupportRequestTemplate.Question): UiSupportRequestTemplateField {
        return UiSupportRequestTemplateField.UiCheckboxFieldData(
            domain.id,
            domain.name,
            false,
            domain.answers.map { UiSupportRequestOption(value = it.id.toString(), text = it.value) },
            null,
            null,
            null,
            domain.required,
            true,
            false
        )
    }
}
