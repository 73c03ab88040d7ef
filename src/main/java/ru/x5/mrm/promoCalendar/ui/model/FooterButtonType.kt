/*
 * Maps footer buttons to integer ids and back.
 */
package ru.x5.mrm.promoCalendar.ui.model

private const val PRINTER_SETTINGS_ID = 0
private const val PRINT_ID = 1

enum class FooterButtonType(val id: Int) {
    PRINTER_SETTINGS(PRINTER_SETTINGS_ID), PRINT(PRINT_ID);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has the given id.
         */
        fun of(id: Int) = FooterButtonType.entries.first { it.id == id }
    }
}
