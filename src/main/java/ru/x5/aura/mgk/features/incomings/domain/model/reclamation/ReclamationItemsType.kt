/*
 * Serializable item-type classification with a lookup by exact constant name.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
enum class ReclamationItemsType {
    FROV,
    NONFROV;

    companion object {
        /**
         * Returns null for null or unmatched input, unlike the completeness lookup, which falls
         * back to a default.
         */
        fun getItemsTypeByName(itemsType: String?): ReclamationItemsType? {
            return entries.firstOrNull { it.name == itemsType }
        }
    }
}
