/*
 * Two tabs, open and closed. of throws NoSuchElementException for an unknown ordinal.
 */
package ru.x5.mrm.task.list

enum class TaskListTab {
    OPEN, CLOSED;

    companion object {
        fun of(ordinal: Int): TaskListTab {
            return entries.first { it.ordinal == ordinal }
        }
    }
}
