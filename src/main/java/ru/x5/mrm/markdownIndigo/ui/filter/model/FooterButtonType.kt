/*
 * Maps the numeric ids of footer buttons to reset and apply.
 */
package ru.x5.mrm.markdownIndigo.ui.filter.model

enum class FooterButtonType(val id: Int) {
    RESET(RESET_ID),
    APPLY(APPLY_ID);

    companion object {
        /**
         * An id other than 0 or 1 makes first throw NoSuchElementException.
         */
        fun of(id: Int) = entries.first { it.id == id }
    }
}

private const val RESET_ID = 0
private const val APPLY_ID = 1
