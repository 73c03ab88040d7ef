package ru.x5.una.providers.userPermission.types.acceptance

/**
 * Типы разрешений пользователей по приемкам
 */
enum class AcceptancePermissionType {
    /**
     * Names are the checked permission strings; renaming changes the check.
     */
    PALLET_ACCEPTANCE_DIRECT,
    PALLET_ACCEPTANCE_DC;
}
