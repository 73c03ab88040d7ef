/*
 * Domain pallet whose status decides whether it counts as released and whether sorting may start.
 */
package ru.x5.mrm.rollcages.palletSort.domain.pallet.model

import java.time.LocalDateTime

class Pallet(
    val id: String,
    val number: String,
    val releaseDate: LocalDateTime?,
    val dcName: String?,
    val status: PalletStatus,
    val itemQuantity: Int,
) {
    fun isReleased(): Boolean {
        return listOf(PalletStatus.RELEASED).contains(status)
    }

    /**
     * Of the five statuses, only RELEASED and IN_PROGRESS are left out of this list, so sorting is
     * allowed for just those two.
     */
    fun isSortAvailable(): Boolean {
        return !listOf(PalletStatus.NEW, PalletStatus.OVERDUE, PalletStatus.COMPLETED).contains(status)
    }
}
