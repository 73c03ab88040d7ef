/*
 * Lists the item check states. The of function matches names ignoring case, so "checked" gives
 * CHECKED and null gives null.
 */
package ru.x5.mrm.expirationDate.domain

enum class TaskItemState {
    TO_CHECK,
    CHECKED;

    companion object {
        fun of(state: String?): TaskItemState? {
            return entries.firstOrNull { it.name == state?.uppercase() }
        }
    }
}
