/*
 * Serializable model grouping a list of excise stamps under a numeric id, with one overall status
 * for the whole set.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
data class ReclamationPalletBoxExciseStampSet(
    val id: Long,
    val stamps: List<ReclamationPalletBoxExciseStamp>,
    val status: ExciseStampSetStatus
) {
    @Serializable
    enum class ExciseStampSetStatus {
        STARTED, NOT_CHECKED, VIOLATION, SUCCESS
    }
}
