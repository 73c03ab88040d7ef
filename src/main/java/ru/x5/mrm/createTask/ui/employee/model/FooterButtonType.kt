/*
 * Maps footer button ids to button types; only SAVE is defined.
 */
package ru.x5.mrm.createTask.ui.employee.model

private const val SAVE_ID = 0

internal enum class FooterButtonType(val id: Int) {
    SAVE(SAVE_ID);

    companion object {
        /**
         * first throws NoSuchElementException when no entry has the id.
         */
        fun of(id: Int): FooterButtonType = entries.first { it.id == id }
    }
}
