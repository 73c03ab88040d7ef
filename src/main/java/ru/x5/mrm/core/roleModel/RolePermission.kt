/*
 * Eight permissions; the feature rules declared in DescriptionAccess map only UM, KP and KRO.
 */
package ru.x5.mrm.core.roleModel

enum class RolePermission {
    MAIN_FULL_INVENTORY_UM,
    MAIN_FULL_INVENTORY_SRTZ,
    MAIN_FULL_INVENTORY_RTZ,

    MAIN_FULL_INVENTORY_KRO,
    MAIN_FULL_INVENTORY_SB,
    MAIN_FULL_INVENTORY_KP,
    MAIN_FULL_INVENTORY_RD,
    MAIN_FULL_INVENTORY_TM,
}
