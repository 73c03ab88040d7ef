/*
 * Lists the stack states, each tied to a lowercase text code.
 */
package ru.x5.mrm.expirationDate.domain

enum class TaskItemStackState(val code: String) {
    NORM("normal"),
    MARKDOWN("markdown"),
    WRITE_OFF("write_off");

    companion object {
        /**
         * For example, "Write_Off" is lowercased to write_off and returns WRITE_OFF, while null or
         * unknown codes return null.
         */
        fun of(code: String?): TaskItemStackState? {
            return entries.firstOrNull { it.code == code?.lowercase() }
        }
    }

}
