/*
 * Pairs each footer button kind with a fixed integer id.
 */
package ru.x5.mrm.writeOff.filter.ui.model

private const val RESET_ID = 0

private const val SHOW_ID = 1

enum class FooterButtonType(val id: Int) {
    RESET(RESET_ID),
    SHOW(SHOW_ID);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has the given id.
         */
        fun of(id: Int): FooterButtonType = entries.first { element -> element.id == id }
    }
}
