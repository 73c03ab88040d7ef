/*
 * Reports whether write-off types are disabled by checking one named permission through
 * HasPermissionUseCase. The answer comes back as a plain Boolean.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository.types

import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.permission.WriteOffPermissions

private const val AURA_WRITE_OFF_GK_DISABLE_TS5_PERMISSION = "AURA_WRITE_OFF_GK_DISABLE_TS5"

class WriteOffPermissionsImpl(
    private val hasPermissionUseCase: HasPermissionUseCase
) : WriteOffPermissions {

    /**
     * Uses the project's runBlocking helper because this interface method is not suspend. Each
     * call checks the permission again, since nothing is cached.
     */
    override fun isWriteOffTypesDisabled(): Boolean = runBlocking {
        hasPermissionUseCase(AURA_WRITE_OFF_GK_DISABLE_TS5_PERMISSION)
    }
}
