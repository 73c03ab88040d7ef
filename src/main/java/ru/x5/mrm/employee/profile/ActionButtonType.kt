/*
 * Enumerates button types, each paired with a fixed integer id that of() maps back to its entry.
 */
package ru.x5.mrm.employee.profile

/**
 * Тип кнопки
 */
enum class ActionButtonType(val id: Int) {
    EMPLOYEE_PRESENCE(EMPLOYEE_PRESENCE_ID),
    WORK_SCHEDULE(WORK_SCHEDULE_ID),
    CHANGE_SCHEDULE(CHANGE_SCHEDULE_ID),
    REMOVE_EMPLOYEE(REMOVE_EMPLOYEE_ID);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has the given id, for example of(4).
         */
        fun of(id: Int): ActionButtonType = entries.first { it.id == id }
    }
}

private const val EMPLOYEE_PRESENCE_ID = 0

private const val WORK_SCHEDULE_ID = 1

private const val CHANGE_SCHEDULE_ID = 2

private const val REMOVE_EMPLOYEE_ID = 3
