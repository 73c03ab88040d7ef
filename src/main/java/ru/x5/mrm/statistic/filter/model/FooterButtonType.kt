/*
 * Links the footer buttons to integer ids, with cancel as 0 and apply as 1.
 */
package ru.x5.mrm.statistic.filter.model

private const val CANCEL_ID = 0

private const val APPLY_ID = 1

enum class FooterButtonType(val id: Int) {
    CANCEL(CANCEL_ID),
    APPLY(APPLY_ID);

    companion object {
        fun of(id: Int): FooterButtonType {
            // Throws NoSuchElementException for any id that matches neither button.
            return values().first { buttonType -> buttonType.id == id }
        }
    }
}
