/*
 * Maps the defect expiry units to integer ids and string resources.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.domain

import ru.x5.mrm.resources.R

enum class DefectExpirationUnitType(
    val id: Int,
    val strRsId: Int
) {
    HOUR(HOUR_ID, R.string.hour),
    DAY(DAY_ID, R.string.day),
    MONTH(MONTH_ID, R.string.month),
    YEAR(YEAR_ID, R.string.year);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has this id.
         */
        fun of(id: Int) = entries.first { it.id == id }
        /**
         * Matches the constant name exactly and returns null on no match or a null name.
         */
        fun nameOf(name: String?) = entries.firstOrNull { it.name == name }
    }
}
