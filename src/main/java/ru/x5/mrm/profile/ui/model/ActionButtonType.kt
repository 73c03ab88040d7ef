/*
 * Pairs each profile action button with a fixed integer id from 0 to 3, and turns an id back into
 * its button.
 */
package ru.x5.mrm.profile.ui.model

private const val EMPLOYEE_PRESENCE_ID = 0

private const val WORK_SCHEDULE_ID = 1

private const val SETTINGS_ID = 2

private const val PRINT_QR_ID = 3

enum class ActionButtonType(val id: Int) {
    EMPLOYEE_PRESENCE(EMPLOYEE_PRESENCE_ID),
    WORK_SCHEDULE(WORK_SCHEDULE_ID),
    SETTINGS(SETTINGS_ID),
    PRINT_QR(PRINT_QR_ID);

    companion object {
        fun of(id: Int): ActionButtonType {
            // Throws NoSuchElementException for an id that matches no entry, such as 4.
            return entries.first { id == it.id }
        }
    }
}
