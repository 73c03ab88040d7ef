/*
 * Not marked serializable: holds an edit-after-single-scan flag and an optional message.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

data class ReclamationPalletExciseTobaccoStamp(
    val isNeedEditAfterSingleScan: Boolean,
    val message: String?
)
