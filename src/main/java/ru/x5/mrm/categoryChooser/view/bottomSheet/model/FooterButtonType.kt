/*
 * Maps footer button ids to button types; of throws NoSuchElementException for any id other than 0
 * or 1.
 */
package ru.x5.mrm.categoryChooser.view.bottomSheet.model

private const val APPLY_ID = 0

private const val CANCEL_ID = 1

enum class FooterButtonType(val id: Int) {
    APPLY(APPLY_ID),
    CANCEL(CANCEL_ID);

    companion object {
        fun of(id: Int) = entries.first { it.id == id }
    }
}
