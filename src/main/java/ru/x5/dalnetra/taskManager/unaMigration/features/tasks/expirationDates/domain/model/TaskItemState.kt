/*
 * Lists the two check states of a task item and parses them from strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model

@Deprecated("")
enum class TaskItemState {
    TO_CHECK, CHECKED;

    companion object {
        /**
         * Uppercases the input to match the constant name, so "checked" gives CHECKED; a null or
         * unknown string gives null.
         */
        fun of(state: String?): TaskItemState? = entries
            .find { it.name == state?.uppercase() }
    }
}
