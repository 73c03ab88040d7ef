/*
 * Holds one support-request template's screen state (description, observers and form fields) and
 * swaps in an edited field by returning a new template.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model

data class UiSupportRequestTemplate(
    val id: Int,
    val name: String,
    val needDescription: Boolean?,
    var description: String?,
    var descriptionError: String?,
    val isObserversRequired: Boolean = false,

    val selectedObservers: List<UiSupportRequestObserver> = listOf(),
    val observersError: String? = null,
    val fields: List<UiSupportRequestTemplateField> = listOf()
) {
    /**
     * Keeps the size and order of fields and puts fieldData in every slot whose id matches. With
     * ids [1,2,3] and fieldData id 2, only slot 2 changes; an unknown id changes none.
     */
    fun <T : UiSupportRequestTemplateField> fieldDataChanged(fieldData: T): UiSupportRequestTemplate {
        val copyFields = fields.map { field ->
            if (field.id == fieldData.id) {
                fieldData.copy()
            } else {
                field.copy()
            }
        }
        return this.copy(
            fields = copyFields
        )
    }

    /**
     * Builds the same result as fieldDataChanged, by identical steps.
     */
    fun <T : UiSupportRequestTemplateField> questionDataChanged(fieldData: T): UiSupportRequestTemplate {
        val copyFields = fields.map { field ->
            if (field.id == fieldData.id) {
                fieldData.copy()
            } else {
                field.copy()
            }
        }
        return copy(fields = copyFields)
    }
}
