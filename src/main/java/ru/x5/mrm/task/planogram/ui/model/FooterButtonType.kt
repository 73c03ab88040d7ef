/*
 * Maps each footer button kind to a fixed integer id, and an id back to its button kind.
 */
package ru.x5.mrm.task.planogram.ui.model

private const val COMPLETE_ID = 1

private const val PAUSE_ID = 3
private const val RESUME_ID = 4
private const val REASSIGN_ID = 5
private const val CHANGE_PRINTER_ID = 6
private const val BRING_BACK_ID = 7
private const val START_ID = 8
private const val PRINT_ID = 9
private const val SCAN_ID = 10
private const val REJECT_ID = 11

enum class FooterButtonType(val id: Int) {
    COMPLETE(COMPLETE_ID),
    PAUSE(PAUSE_ID),
    RESUME(RESUME_ID),
    REASSIGN(REASSIGN_ID),
    CHANGE_PRINTER(CHANGE_PRINTER_ID),
    BRING_BACK(BRING_BACK_ID),
    START(START_ID),
    PRINT(PRINT_ID),
    SCAN(SCAN_ID),
    REJECT(REJECT_ID);

    companion object {

        /**
         * Linear search over the entries. An id with no matching entry throws
         * NoSuchElementException; for example, 2 is not used by any constant.
         */
        fun of(id: Int) = entries.first { it.id == id }
    }
}
