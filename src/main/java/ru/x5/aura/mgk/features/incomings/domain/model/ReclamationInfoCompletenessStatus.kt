/*
 * Two-state completeness flag for reclamation info, with a lenient lookup by name.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class ReclamationInfoCompletenessStatus {

    NOT_COMPLETE, COMPLETE;

    companion object {

        fun getStatusByName(name: String?): ReclamationInfoCompletenessStatus {
            // Matches the exact, case-sensitive name; null or unmatched names give NOT_COMPLETE.
            return entries.firstOrNull { it.name == name } ?: NOT_COMPLETE
        }
    }
}
