package ru.x5.mrm.userPermission.permissions.managerTaskGk

/**
 * Holds only the archive entry; main-page access is MAIN_TASKS_MANAGER_GK.
 */
enum class ManagerTaskGkPermissionType {

    // Управленец ГК (Архив)
    MANAGER_GK_ARCHIVE,

}
