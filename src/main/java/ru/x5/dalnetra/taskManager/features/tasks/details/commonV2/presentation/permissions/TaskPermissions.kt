/*
 * Holds the permission identifier strings for the department manager and deputy department manager
 * roles.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.permissions

object TaskPermissions {

    const val PERMISSION_AURA_DEPARTMENT_MANAGER = "AURA_DEPARTMENT_MANAGER"
    const val PERMISSION_AURA_DEPUTY_DEPARTMENT_MANAGER = "AURA_DEPUTY_DEPARTMENT_MANAGER"
}
