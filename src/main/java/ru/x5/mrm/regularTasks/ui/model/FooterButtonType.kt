/*
 * Pairs each footer button kind with a fixed integer id, from 0 to 5, so buttons can be stored or
 * passed as plain numbers.
 */
package ru.x5.mrm.regularTasks.ui.model

enum class FooterButtonType(val id: Int) {
    COMPLETE(COMPLETE_ID),
    RESUME(RESUME_ID),
    PAUSE(PAUSE_ID),
    REASSIGN(REASSIGN_ID),
    BRING_BACK(BRING_BACK_ID),
    START(START_ID);

    companion object {
        /**
         * Throws NoSuchElementException for an unknown id.
         */
        fun of(id: Int): FooterButtonType {
            return FooterButtonType.values().first { it.id == id }
        }
    }
}

private const val START_ID = 5

private const val BRING_BACK_ID = 4

private const val REASSIGN_ID = 3

private const val PAUSE_ID = 1

private const val RESUME_ID = 2

private const val COMPLETE_ID = 0
