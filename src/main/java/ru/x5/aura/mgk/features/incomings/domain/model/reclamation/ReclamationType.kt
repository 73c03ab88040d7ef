/*
 * Enum of the two reclamation types, with a lookup that falls back to QUANTITY.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
enum class ReclamationType(val type: String) {
    QUALITY("QUALITY"),
    QUANTITY("QUANTITY");

    companion object {
        val default: ReclamationType = QUANTITY

        /**
         * Unlike the status lookups, this never returns null: for example, null or "quality" in
         * lower case both yield QUANTITY.
         */
        fun getTypeByName(name: String?): ReclamationType =
            entries.firstOrNull { it.type == name } ?: default
    }
}
