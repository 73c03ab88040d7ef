/*
 * Gives each layout mode an integer id: hall is 0, storage is 1.
 */
package ru.x5.mrm.layout.domain

private const val HALL_ID = 0

private const val STORAGE_ID = 1

enum class LayoutMode(val id: Int) {
    HALL(HALL_ID), STORAGE(STORAGE_ID);

    companion object {
        /**
         * An id with no matching entry, such as 2, throws NoSuchElementException.
         */
        fun of(id: Int): LayoutMode = entries.first { it.id == id }
    }
}
