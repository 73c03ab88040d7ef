/*
 * Pairs the filter footer's reset and show buttons with integer ids that of maps back to an entry.
 */
package ru.x5.mrm.promoCalendar.ui.filter.model

private const val RESET_ID = 0
private const val SHOW_ID = 1

internal enum class FooterButtonType(val id: Int) {
    RESET(RESET_ID), SHOW(SHOW_ID);

    companion object {
        fun of(id: Int): FooterButtonType {
            // Throws NoSuchElementException for any id other than 0 or 1.
            return entries.first { it.id == id }
        }
    }
}
