/*
 * Serializable model of one box on a reclamation pallet, holding its stamp counts and two separate
 * status enums: BoxStatus, which names NOT_CHECKED as its default, and BoxCheckStatus, whose
 * string codes map back to entries through getStatusByName.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
data class ReclamationPalletBox(
    val id: Long,
    val isVirtual: Boolean,
    val number: String,
    val checkStatus: BoxCheckStatus,
    val isCheckFinished: Boolean,
    val requiredStamps: Int,
    val scannedStamps: Int,
    val status: BoxStatus
) {
    
    @Serializable
    enum class BoxStatus {
        @Serializable STARTED,
        @Serializable NOT_CHECKED,
        @Serializable VIOLATION,
        @Serializable SUCCESS;
        companion object {
            /**
             * BoxCheckStatus has no such constant; its fallback to NOT_CHECKED lives inside
             * getStatusByName instead.
             */
            val DEFAULT = NOT_CHECKED
        }
    }
    
    @Serializable
    enum class BoxCheckStatus(val status: String) {
        @Serializable NOT_CHECKED("NOT_CHECKED"),
        @Serializable SUCCESS("SUCCESS"),
        @Serializable VIOLATION("VIOLATION");
    
        companion object {
            // Unknown names fall back to NOT_CHECKED
            fun getStatusByName(name: String): BoxCheckStatus {
                // The match against the status code is exact and case-sensitive, so "success"
                // yields NOT_CHECKED rather than SUCCESS.
                return entries.find { it.status == name } ?: NOT_CHECKED
            }
        }
    }
}
