/*
 * Maps footer button ids to button types; DONE, with id 0, is the only entry.
 */
package ru.x5.mrm.categoryChooser.view.bottomSheetV1.model

private const val DONE_ID = 0

enum class FooterButtonTypeV1(val id: Int) {
    DONE(DONE_ID);
    companion object {
        /**
         * Throws NoSuchElementException when no entry has the given id.
         */
        fun of(id: Int) : FooterButtonTypeV1 = entries.first { it.id == id }
    }
}
