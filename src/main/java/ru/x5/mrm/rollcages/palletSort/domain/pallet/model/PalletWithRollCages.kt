/*
 * Domain pallet holding its roll cages and its scanning progress.
 */
package ru.x5.mrm.rollcages.palletSort.domain.pallet.model

import ru.x5.mrm.rollcages.palletSort.domain.rollcage.model.RollCage

class PalletWithRollCages(
    val id: String,
    val number: String,
    val status: PalletStatus,
    val totalScanned: Float,
    val isCompletionAvailable: Boolean,
    val rollCages: List<RollCage>
) {
    /**
     * A totalScanned of 1.0 or more counts as fully scanned, so 0.99 does not.
     */
    fun isAllScanned(): Boolean {
        return totalScanned >= 1f
    }
}
