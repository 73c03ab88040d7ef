/*
 * Links footer button ids to types, and of throws NoSuchElementException for an unknown id.
 */
package ru.x5.mrm.task.planogram.ui.bottomSheet

private const val CLOSE_ID = 0

private const val FIXED_ID = 1

enum class CheckPlanogramFooterButtonType(val id: Int) {
    CLOSE(CLOSE_ID),
    FIXED(FIXED_ID);

    companion object {
        fun of(id: Int) = entries.first { it.id == id }
    }
}
