/*
 * Enum of reclamation statuses, each with a string value and a sort weight. The companion looks up
 * a status by its string and provides preset lists of statuses.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
enum class ReclamationStatus(val status: String, val sortWeight: Int) {
    /**
     * Sort weights run from 1 to 9 in declaration order, so sorting by sortWeight gives the same
     * order as the ordinal.
     */
    PROCESS("PROCESS", 1),
    EXPIRED("EXPIRED", 2),
    FIN("FIN", 3),
    REJECTED("REJECTED", 4),
    OPEN("OPEN", 5),
    APPR("APPR", 6),
    CREATED("CREATED", 7),
    DEL("DEL", 8),
    PART("PART", 9);

    companion object {
        /**
         * Returns null for a null name or an unknown string.
         */
        fun getStatusByName(name: String?): ReclamationStatus? =
            entries.firstOrNull { it.status == name }

        val all: List<ReclamationStatus> = entries.toList()

        /**
         * Together, default and defaultForArchive hold all nine entries with no overlap.
         */
        val default: List<ReclamationStatus> = listOf(OPEN, CREATED, PROCESS)

        val defaultForArchive: List<ReclamationStatus> = listOf(APPR, PART, FIN, EXPIRED, DEL, REJECTED)
    }
}
