package ru.x5.mrm.userPermission.permissions.migration

/**
 * Cвязанное с Aura сканером
 */

enum class AuraMigrationPermissionType {

    /**
     * This sole entry has no trailing comma, so add one before appending another.
     */
    AURA_SCANNER_GET_PRICE_CHECK_TO_GET_ITEM_FIVE
}
