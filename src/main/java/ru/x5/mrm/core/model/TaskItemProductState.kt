/*
 * Enumerates three product check steps with ids 1 to 3. of() finds an entry by its id and yields
 * null for null or unknown ids.
 */
package ru.x5.mrm.core.model

enum class TaskItemProductState(val id: Int) {
    SEARCH_IN_STOCK_PUT_SCAN(1),
    CHECKED_NOT_IN_STOCK(2),
    CHECKED(3);

    companion object {
        fun of(id: Int?): TaskItemProductState? {
            return TaskItemProductState.entries.firstOrNull { id != null && id == it.id }
        }
    }
}
