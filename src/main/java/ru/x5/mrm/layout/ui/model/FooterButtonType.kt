/*
 * Defines the footer button kinds, each with a fixed integer id, and resolves an id back to its
 * kind; the ids 0 to 4 are all different, so each id matches exactly one entry.
 */
package ru.x5.mrm.layout.ui.model

private const val CONFIRM_ID = 4

private const val PRINT_ID = 1

private const val PRINT_SETTINGS_ID = 2

private const val SCAN_ID = 0

private const val TO_STORAGE_ID = 3

enum class FooterButtonType(val id: Int) {

    SCAN(SCAN_ID),

    PRINT(PRINT_ID),

    PRINT_SETTINGS(PRINT_SETTINGS_ID),

    TO_STORAGE(TO_STORAGE_ID),

    CONFIRM(CONFIRM_ID);

    companion object {

        /**
         * first throws NoSuchElementException when no entry has the id, so of(5) fails instead of
         * returning null.
         */
        fun of(id: Int): FooterButtonType =
            entries.first { it.id == id }

    }

}
