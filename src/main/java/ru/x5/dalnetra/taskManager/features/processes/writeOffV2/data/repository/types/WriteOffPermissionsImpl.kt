/*
 * Reports whether write-off types are disabled by checking whether the user holds the
 * AURA_WRITE_OFF_GK_DISABLE_TS5 permission.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.types

import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.permission.WriteOffPermissions

class WriteOffPermissionsImpl(
    private val hasPermissionUseCase: HasPermissionUseCase
): WriteOffPermissions {

    /**
     * Nothing is cached, so each read runs the suspending permission check again through the
     * imported runBlocking wrapper.
     */
    override val isWriteOffTypesDisabled: Boolean get() {
        return runBlocking {
            hasPermissionUseCase(AURA_WRITE_OFF_GK_DISABLE_TS5_PERMISSION)
        }
    }
}
