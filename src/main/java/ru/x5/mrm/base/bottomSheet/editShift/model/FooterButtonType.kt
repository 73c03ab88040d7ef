/*
 * Maps the footer button ids 0 and 1 to CLOSE and SAVE.
 */
package ru.x5.mrm.base.bottomSheet.editShift.model

enum class FooterButtonType(val id: Int) {
    CLOSE(CLOSE_ID),
    SAVE(SAVE_ID);

    companion object {
        /**
         * first throws NoSuchElementException for any id that is not listed.
         */
        fun of(id: Int) = FooterButtonType.values().first { it.id == id }
    }
}

private const val CLOSE_ID = 0
private const val SAVE_ID = 1
