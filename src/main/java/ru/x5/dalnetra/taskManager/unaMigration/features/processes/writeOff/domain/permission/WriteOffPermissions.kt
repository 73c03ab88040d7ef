/*
 * Declares one boolean query, isWriteOffTypesDisabled, for implementations to answer.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.permission

@Deprecated("")
interface WriteOffPermissions {
    fun isWriteOffTypesDisabled(): Boolean
}
