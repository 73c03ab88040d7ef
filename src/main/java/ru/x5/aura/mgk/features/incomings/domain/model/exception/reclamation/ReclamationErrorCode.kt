/*
 * String reason codes kept as compile-time constants; each value equals its constant's name
 * without the REASON_CODE_ prefix.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.exception.reclamation

object ReclamationErrorCode {
    const val REASON_CODE_PLU_NOT_IN_PALLET = "PLU_NOT_IN_PALLET"
    const val REASON_CODE_EXIST_REJECT_MIN_PERCENT_POSITION = "EXIST_REJECT_MIN_PERCENT_POSITION"
}
