/*
 * Holds a single permission constant, so this type has exactly one value.
 */
package ru.x5.una.providers.userPermission.types.managerTaskGk

enum class ManagerTaskGkPermissionType {
    MANAGER_GK_ARCHIVE,
}
