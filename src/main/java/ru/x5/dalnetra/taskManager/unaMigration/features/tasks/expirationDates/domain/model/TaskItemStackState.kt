/*
 * Maps item stack states to the lowercase codes sent in item status updates.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model

@Deprecated("")
enum class TaskItemStackState(
    val code: String
){
    NORM("normal"), MARKDOWN("markdown"), WRITE_OFF("write_off");

    companion object {
        /**
         * Lowercases the input before matching, so "MARKDOWN" gives MARKDOWN; a null or unknown
         * code gives null.
         */
        fun of(code: String?): TaskItemStackState? = entries.find { it.code == code?.lowercase() }
    }
}
