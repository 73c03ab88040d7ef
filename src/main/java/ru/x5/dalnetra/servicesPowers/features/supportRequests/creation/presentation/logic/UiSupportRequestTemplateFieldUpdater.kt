/*
 * Builds a new template in which one field, picked by id, is replaced by a transformed version,
 * and find reads a field cast to a subtype. update transforms the field only when it is of type T,
 * while updateAny transforms whatever field has the id, and clearError uses updateAny with
 * withoutError. Every other field is passed through the copy extension. The original template is
 * returned when nothing was transformed, and a null template gives null.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.copy

internal class UiSupportRequestTemplateFieldUpdater {

    /**
     * Null when the template is null, no field has the id, or the first such field is not a T.
     */
    inline fun <reified T : UiSupportRequestTemplateField> find(
        template: UiSupportRequestTemplate?,
        fieldId: Int,
    ): T? = template?.fields?.firstOrNull { it.id == fieldId } as? T

    inline fun <reified T : UiSupportRequestTemplateField> update(
        template: UiSupportRequestTemplate?,
        fieldId: Int,
        transform: T.() -> UiSupportRequestTemplateField,
    ): UiSupportRequestTemplate? {
        if (template == null) return null

        var changed = false
        val fields = template.fields.map { field ->
            if (field.id != fieldId) {
                return@map field.copy()
            }
            // A field with the right id but the wrong subtype is kept, and changed stays false.
            val typedField = field as? T ?: return@map field.copy()
            changed = true
            typedField.transform().copy()
        }

        return if (changed) template.copy(fields = fields) else template
    }

    fun clearError(
        template: UiSupportRequestTemplate?,
        fieldId: Int,
    ): UiSupportRequestTemplate? = updateAny(template, fieldId) { field -> field.withoutError() }

    fun updateAny(
        template: UiSupportRequestTemplate?,
        fieldId: Int,
        transform: (UiSupportRequestTemplateField) -> UiSupportRequestTemplateField,
    ): UiSupportRequestTemplate? {
        if (template == null) return null

        var changed = false
        val fields = template.fields.map { field ->
            if (field.id != fieldId) {
                field.copy()
            } else {
                changed = true
                transform(field).copy()
            }
        }

        return if (changed) template.copy(fields = fields) else template
    }
}
