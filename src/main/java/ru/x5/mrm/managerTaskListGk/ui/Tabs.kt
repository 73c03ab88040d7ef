/*
 * Active and archive tabs, with a lookup from a stored ordinal.
 */
package ru.x5.mrm.managerTaskListGk.ui

enum class Tabs {
    ACTIVE,
    ARCHIVE;

    companion object {
        /**
         * An ordinal outside 0..1, such as 2, throws NoSuchElementException.
         */
        fun of(ordinal: Int): Tabs = entries.first { it.ordinal == ordinal }
    }
}
