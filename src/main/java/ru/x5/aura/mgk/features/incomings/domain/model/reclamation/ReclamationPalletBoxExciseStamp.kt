/*
 * Serializable model pairing an excise stamp number with its check status; the status enum keeps
 * an explicit string per value and can look values up by that string.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
data class ReclamationPalletBoxExciseStamp(
    val number: String,
    val checkStatus: ExciseStampStatus
) {
    @Serializable
    enum class ExciseStampStatus(val status: String) {
        NOT_SCANNED("NOT_SCANNED"),
        FOUND("FOUND"),
        NOT_FOUND("NOT_FOUND");

        companion object {
            // Unknown names fall back to NOT_SCANNED
            fun getStatusByName(name: String): ExciseStampStatus {
                // The match is exact and case-sensitive against the stored status string, so a
                // string such as "found" resolves to NOT_SCANNED.
                return entries.firstOrNull { it.status == name } ?: NOT_SCANNED
            }
        }
    }
}
