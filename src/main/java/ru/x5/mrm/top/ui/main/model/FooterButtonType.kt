/*
 * Gives each footer action button a distinct integer id from 0 to 8, and of turns an id back into
 * its button.
 */
package ru.x5.mrm.top.ui.main.model

private const val SCAN_ID = 0
private const val COMPLETE_ID = 1
private const val PRINT_ID = 2
private const val PAUSE_ID = 3
private const val RESUME_ID = 4
private const val REASSIGN_ID = 5
private const val CHANGE_PRINTER_ID = 6
private const val BRING_BACK_ID = 7
private const val START_ID = 8

enum class FooterButtonType(val id: Int) {
    SCAN(SCAN_ID),
    COMPLETE(COMPLETE_ID),
    PRINT(PRINT_ID),
    PAUSE(PAUSE_ID),
    RESUME(RESUME_ID),
    REASSIGN(REASSIGN_ID),
    CHANGE_PRINTER(CHANGE_PRINTER_ID),
    BRING_BACK(BRING_BACK_ID),
    START(START_ID);

    companion object {
        /**
         * An unknown id, such as 9, makes first throw NoSuchElementException rather than return
         * null.
         */
        fun of(id: Int): FooterButtonType {
            return entries.first { it.id == id }
        }
    }
}
