package ru.x5.una.providers.userPermission.types.expirationDates

/**
 * Типы разрешений пользователей по ГСП.
 */
enum class ExpirationDatesPermissionType {
    /**
     * Each name must equal a granted permission string exactly.
     */
    EXPIRATION_DATES_NEW_FIELDS,
    EXPIRATION_DATES_NEW_FIELDS_PD;
}
