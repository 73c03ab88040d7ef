/*
 * Enum of position statuses whose string values equal their entry names.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
enum class ReclamationPositionStatus(val status: String) {
    CREATED("CREATED"),
    OPEN("OPEN"),
    PROCESS("PROCESS"),
    APPR("APPR"),
    PART("PART"),
    FIN("FIN"),
    EXPIRED("EXPIRED"),
    DEL("DEL");

    companion object {
        /**
         * Matches on the status string; returns null for a null name or any string with no entry,
         * such as "REJECTED", which only ReclamationStatus has.
         */
        fun getStatusByName(name: String?): ReclamationPositionStatus? =
            entries.firstOrNull { it.status == name }
    }
}
