/*
 * Footer button types, each looked up by integer id.
 */
package ru.x5.mrm.createTask.ui.department.model

private const val SAVE_ID = 0

enum class FooterButtonType(val id: Int) {

    SAVE(SAVE_ID);

    companion object {

        /**
         * Throws NoSuchElementException for an id matching no entry.
         */
        fun of(id: Int): FooterButtonType {
            return FooterButtonType.entries.first { it.id == id }
        }
    }
}
