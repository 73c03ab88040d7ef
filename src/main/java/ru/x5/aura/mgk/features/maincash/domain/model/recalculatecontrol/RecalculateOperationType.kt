/*
 * Serializable operation type whose role-change flag is derived from its code.
 */
package ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol

import kotlinx.serialization.Serializable

@Serializable
data class RecalculateOperationType(
    val code: String,
    val name: String,
) {
    /**
     * True only when code equals "inspection" exactly; name is ignored.
     */
    val canChangeRole: Boolean
        get() = code == INSPECTION_CODE

    companion object {
        private const val INSPECTION_CODE = "inspection"
    }
}
