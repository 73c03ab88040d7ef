/*
 * Serializable set of block reasons, looked up by their exact constant name.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class EgaisBlockReason {
    BLOCK_BY_SHELF_LIFE,
    BLOCK_BY_OKU
    ;

    companion object {
        /**
         * Returns null for a null name, or for any name that matches no constant exactly,
         * including a difference only in case.
         */
        fun getByName(name: String?): EgaisBlockReason? {
            return entries.firstOrNull { it.name == name }
        }
    }
}
