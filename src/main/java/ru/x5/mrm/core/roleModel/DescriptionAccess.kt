/*
 * Declares feature key strings and, for each, a FeatureAccessRules map from role permission to
 * access level. A permission left out of a map has no entry, so Map.get on it returns null rather
 * than READ_ONLY.
 */
package ru.x5.mrm.core.roleModel

/**
 * Each key string is stored as FeatureAccessRules.key in the matching rules object below.
 */
const val KEY_FEATURE_PROFILE = "profile"
const val KEY_FEATURE_FULL_INVENTORY = "full_inventory"
const val KEY_FEATURE_HOME_FAB = "home_fab"
const val KEY_FEATURE_ACCEPTANCE = "acceptance"

/**
 * FEATURE_PROFILE and FEATURE_FULL_INVENTORY hold identical maps over UM, KP and KRO.
 */
val FEATURE_PROFILE = FeatureAccessRules(
    key = KEY_FEATURE_PROFILE,
    accessRules = mapOf(
        RolePermission.MAIN_FULL_INVENTORY_UM to AccessLevel.READ_WRITE,
        RolePermission.MAIN_FULL_INVENTORY_KP to AccessLevel.READ_WRITE,
        RolePermission.MAIN_FULL_INVENTORY_KRO to AccessLevel.READ_WRITE
    )
)

val FEATURE_FULL_INVENTORY = FeatureAccessRules(
    key = KEY_FEATURE_FULL_INVENTORY,
    accessRules = mapOf(
        RolePermission.MAIN_FULL_INVENTORY_UM to AccessLevel.READ_WRITE,
        RolePermission.MAIN_FULL_INVENTORY_KP to AccessLevel.READ_WRITE,
        RolePermission.MAIN_FULL_INVENTORY_KRO to AccessLevel.READ_WRITE
    )
)

/**
 * Narrower than the full-inventory set: UM has no entry here.
 */
val FEATURE_HOME_FAB = FeatureAccessRules(
    key = KEY_FEATURE_HOME_FAB,
    accessRules = mapOf(
        RolePermission.MAIN_FULL_INVENTORY_KP to AccessLevel.READ_WRITE,
        RolePermission.MAIN_FULL_INVENTORY_KRO to AccessLevel.READ_WRITE
    )
)

/**
 * Covers KP and UM but not KRO, unlike FEATURE_HOME_FAB.
 */
val FEATURE_ACCEPTANCE = FeatureAccessRules(
    key = KEY_FEATURE_ACCEPTANCE,
    accessRules = mapOf(
        RolePermission.MAIN_FULL_INVENTORY_KP to AccessLevel.READ_WRITE,
        RolePermission.MAIN_FULL_INVENTORY_UM to AccessLevel.READ_WRITE
    )
)
