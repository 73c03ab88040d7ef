/*
 * Maps a role string to an employee role by integer code: "2" gives ADMIN, "1" gives UNIVERSAL,
 * and non-numeric or unknown codes such as "x" or "3" fall back to UNIVERSAL.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model

enum class RoleEmployeeTriggerTask(val roleEmplValue: Int) {
    ADMIN(2),
    UNIVERSAL(1);

    companion object {
        fun fromRoleValue(value: String): RoleEmployeeTriggerTask {
            return value
                .toIntOrNull()
                ?.let { formatValue ->
                    RoleEmployeeTriggerTask.entries.firstOrNull { it.roleEmplValue == formatValue }
                        ?: UNIVERSAL
                } ?: UNIVERSAL
        }
    }
}
