package ru.x5.mrm.userPermission.permissions.expirationDate

/**
 * Holds a single entry; the trailing comma lets a new one follow directly.
 */
enum class ExpirationDatePermissionType {
    // Проверка скоро к просрочке (Проверка скоро к просрочке)
    CHECK_EXPIRATION_TASK_V3,

}
