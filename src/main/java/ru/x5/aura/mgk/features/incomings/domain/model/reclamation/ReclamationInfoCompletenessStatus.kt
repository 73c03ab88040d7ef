/*
 * Serializable two-state completeness status with a lenient lookup by exact constant name.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
enum class ReclamationInfoCompletenessStatus {
    NOT_COMPLETE,
    COMPLETE;

    companion object {
        /**
         * Null, unknown or differently cased names yield NOT_COMPLETE, so the result is never
         * null.
         */
        fun getStatusByName(name: String?): ReclamationInfoCompletenessStatus =
            entries.firstOrNull { it.name == name } ?: NOT_COMPLETE
    }
}
