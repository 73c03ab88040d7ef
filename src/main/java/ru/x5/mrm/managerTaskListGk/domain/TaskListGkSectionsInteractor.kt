package ru.x5.mrm.managerTaskListGk.domain

import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ManagerTaskListGkConfig
import ru.x5.mrm.managerTaskListGk.data.TaskListGkSectionsRepository
import ru.x5.mrm.userPermission.permissions.managerTaskGk.ManagerTaskGkPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

class TaskListGkSectionsInteractor(
    private val retailConfigProvider: RetailConfigProvider,
    private val userPermissionProvider: UserPermissionProvider,
    private val repository: TaskListGkSectionsRepository,
) {

    /**
     * Загрузка списка тасков по правилам.
     *
     * Если в конфиге включён loadWithArchiveList, то список всегда загружается вместе с архивом.
     *
     * Если loadWithArchiveList выключен, архив загружается только при наличии
     * пермишна [ManagerTaskGkPermissionType.MANAGER_GK_ARCHIVE].
     */
    suspend fun load() {
        // The config flag takes precedence: when it is on, the archive is always requested and the
        // permission is never checked.
        val config = retailConfigProvider.getConfig(ManagerTaskListGkConfig::class).loadWithArchiveList
        if (config) {
            repository.load(true)
        } else {
            // Without the flag, the archive is included only for users holding the archive
            // permission.
            val includeArchive = userPermissionProvider.isUserPermissionGranted(ManagerTaskGkPermissionType.MANAGER_GK_ARCHIVE)
            repository.load(includeArchive)
        }
    }
}
