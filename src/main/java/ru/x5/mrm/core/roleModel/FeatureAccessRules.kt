/*
 * Pairs a feature key with one access level per role permission.
 */
package ru.x5.mrm.core.roleModel

data class FeatureAccessRules(
    val key: String,
    val accessRules: Map<RolePermission, AccessLevel>
)
