/*
 * Turns a template question into checkbox UI data marked as a question. Its answers are split into
 * two parallel lists: answer ids as strings go into values and answer texts into
 * substitutionValues. isAvailableInZno is always false and no placeholder is passed.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model.mapper

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiSupportRequestTemplateQuestionMapper :
    (SupportRequestTemplate.Question) -> UiSupportRequestTemplateField {
    override fun invoke(domain: SupportRequestTemplate.Question): UiSupportRequestTemplateField {
        val values = mutableListOf<String>()
        val substitutionValues = mutableListOf<String>()
        // Both lists are filled in one pass, so index i in each refers to the same answer; answers
        // (7, "Yes") and (9, "No") give values ["7", "9"] and substitutionValues ["Yes", "No"],
        // and no answers give two empty lists.
        domain.answers.forEach {
            values.add(it.id.toString())
            substitutionValues.add(it.value)
        }
        return UiSupportRequestTemplateField.UiCheckboxFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = false,
            values = values,
            substitutionValues = substitutionValues,
            required = domain.required,
            isQuestion = true
        )
    }
}
