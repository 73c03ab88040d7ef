/*
 * Maps footer button ids to button types; ASSIGN, with id 0, is the only entry.
 */
package ru.x5.mrm.reassign.ui.bottomSheet.model

private const val ASSIGN_ID = 0

enum class FooterButtonType(val id: Int) {
    ASSIGN(ASSIGN_ID);

    companion object {
        /**
         * An id with no matching entry makes first throw NoSuchElementException instead of
         * returning null.
         */
        fun of(id: Int) = FooterButtonType.entries.first {
            it.id == id
        }
    }

}
