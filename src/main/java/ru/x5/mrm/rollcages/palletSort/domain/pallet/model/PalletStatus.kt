/*
 * Pallet statuses, each with its string form, plus a case-insensitive lookup from that string.
 */
package ru.x5.mrm.rollcages.palletSort.domain.pallet.model

import ru.x5.mrm.core.ktx.toDefaultLowerCase

enum class PalletStatus(val value: String) {
    NEW(value = "new"),
    RELEASED(value = "released"),
    IN_PROGRESS(value = "in_progress"),
    OVERDUE(value = "overdue"),
    COMPLETED(value = "completed");

    companion object {
        fun of(value: String): PalletStatus {
            // Both sides are lowercased, so "RELEASED" maps to RELEASED. A string that matches no
            // entry makes first throw NoSuchElementException.
            return PalletStatus.entries.first { it.value.toDefaultLowerCase() == value.toDefaultLowerCase() }
        }
    }
}
