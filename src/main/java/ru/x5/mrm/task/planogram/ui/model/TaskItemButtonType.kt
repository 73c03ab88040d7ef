/*
 * Maps task item buttons to fixed integer ids and back.
 */
package ru.x5.mrm.task.planogram.ui.model

private const val NO_PRODUCT_ID = 0

private const val PRODUCT_IN_TRANSIT_ID = 1

private const val PRINT_ID = 2

enum class TaskItemButtonType(val id: Int) {
    NO_PRODUCT(id = NO_PRODUCT_ID),
    PRODUCT_IN_TRANSIT(id = PRODUCT_IN_TRANSIT_ID),
    PRINT(id = PRINT_ID);

    companion object {
        /**
         * first throws NoSuchElementException when no entry has the id, so of(3) fails.
         */
        fun of(id: Int): TaskItemButtonType {
            return entries.first { it.id == id }
        }
    }
}
