/*
 * Converts a raw role string into a localized role title: RoleEmployeeTriggerTask.fromRoleValue
 * parses the string, then getString loads the admin or universal resource.
 */
@file:JvmName("RoleEmployeeTriggerTaskKt")

package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model

import evmebex.features.createtrigger.presentation.generated.resources.Res
import evmebex.features.createtrigger.presentation.generated.resources.features_triggers__enum_role_employee_admin
import evmebex.features.createtrigger.presentation.generated.resources.features_triggers__enum_role_employee_universal

import org.jetbrains.compose.resources.getString

private const val ROLE_EMPLOYEE_ADMIN_VALUE = 2
private const val ROLE_EMPLOYEE_UNIVERSAL_VALUE = 1

/**
 * The result is never empty, since parsing falls back to UNIVERSAL, so "abc" or "" gives the
 * universal title.
 */
suspend fun String.getTitleForRoleWorkerTask(): String {
    return when (RoleEmployeeTriggerTask.fromRoleValue(this)) {
        RoleEmployeeTriggerTask.ADMIN -> getString(Res.string.features_triggers__enum_role_employee_admin)

        RoleEmployeeTriggerTask.UNIVERSAL -> getString(Res.string.features_triggers__enum_role_employee_universal)
    }
}
