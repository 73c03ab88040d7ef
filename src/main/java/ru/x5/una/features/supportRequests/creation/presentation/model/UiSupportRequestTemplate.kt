/*
 * Holds one selected request template: its description state and its ordered field list. Field
 * edits build a new template with a fresh snapshot list rather than changing the current one.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

internal data class UiSupportRequestTemplate(
    val id: Int,
    val name: String,
    val needDescription: Boolean?,
    var description: String?,
    var descriptionError: String?,
    val fields: SnapshotStateList<UiSupportRequestTemplateField> = mutableStateListOf()
) {
    /**
     * Returns a copy of this template in which each field whose id equals fieldData.id becomes a
     * copy of fieldData. Every other field is also copied, and the results go into a new
     * SnapshotStateList.
     */
    fun <T : UiSupportRequestTemplateField> fieldDataChanged(fieldData: T): UiSupportRequestTemplate {
        return this.copy(
            fields = this.fields.map { field ->
                if (field.id == fieldData.id)
                    // For T this resolves to the file's copy() extension, so each subtype keeps
                    // its own data.
                    fieldData.copy()
                else
                    field.copy()
            }.toMutableStateList()
        )
    }

    /**
     * Builds its result the same way as fieldDataChanged: every field matching fieldData.id is
     * replaced by a copy of fieldData.
     */
    fun <T : UiSupportRequestTemplateField> questionDataChanged(fieldData: T): UiSupportRequestTemplate {
        return this.copy(
            fields = this.fields.map { field ->
                if (field.id == fieldData.id)
                    fieldData.copy()
                else
                    field.copy()
            }.toMutableStateList()
        )
    }
}
