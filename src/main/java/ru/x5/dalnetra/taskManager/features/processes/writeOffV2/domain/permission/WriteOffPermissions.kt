/*
 * Exposes one flag saying whether write-off types are disabled.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.permission

interface WriteOffPermissions {
    val isWriteOffTypesDisabled: Boolean
}
