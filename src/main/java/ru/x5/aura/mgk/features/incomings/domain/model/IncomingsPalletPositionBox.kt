/*
 * Serializable box record of an incoming pallet position that derives its displayed status from
 * EGAIS state, completion and scanned stamps.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class IncomingsPalletPositionBox(
    val id: Long,
    val boxNumber: String,
    val checkStatus: BoxStatus,
    val isFinished: Boolean,
    val requiredStamps: Int,
    val scannedStamps: Int,
    val isNoBox: Boolean,
    val egaisState: EgaisState
) {
    /**
     * A blocking EGAIS state gives VIOLATION first; an unfinished box shows STARTED once one stamp
     * is scanned, else NOT_CHECKED; only finished boxes show checkStatus.
     */
    val visibleState: BoxStatus
        get() = when {
            egaisState.isBlock() -> BoxStatus.VIOLATION
            !isFinished -> if (scannedStamps > 0) BoxStatus.STARTED else BoxStatus.NOT_CHECKED
            else -> checkStatus
        }

    @Serializable
    enum class BoxStatus {
        NOT_CHECKED,
        STARTED,
        SUCCESS,
        VIOLATION
    }
}
