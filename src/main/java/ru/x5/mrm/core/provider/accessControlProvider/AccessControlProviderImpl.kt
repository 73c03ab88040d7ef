/*
 * Decides feature access from the user's role: the first user permission value matching a
 * RolePermission name picks the role, and each listed feature's accessRules map gives that role's
 * level. Unknown feature keys get no access and a null level.
 */
package ru.x5.mrm.core.provider.accessControlProvider

import ru.x5.mrm.core.roleModel.AccessLevel
import ru.x5.mrm.core.roleModel.FEATURE_ACCEPTANCE
import ru.x5.mrm.core.roleModel.FEATURE_FULL_INVENTORY
import ru.x5.mrm.core.roleModel.FEATURE_HOME_FAB
import ru.x5.mrm.core.roleModel.FEATURE_PROFILE
import ru.x5.mrm.core.roleModel.FeatureAccessRules
import ru.x5.mrm.core.roleModel.RolePermission
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

internal class AccessControlProviderImpl(
    private val userPermissionProvider: UserPermissionProvider
): AccessControlProvider {

    private val allFeatures = listOf(
        FEATURE_PROFILE,
        FEATURE_FULL_INVENTORY,
        FEATURE_HOME_FAB,
        FEATURE_ACCEPTANCE
    )

    /**
     * Computed once on first use, so later changes to the user's permissions are not seen; null
     * when no permission value matches a RolePermission name.
     */
    private val currentAccessPermission: RolePermission? by lazy {
        userPermissionProvider.getUserPermissionList()
            .map { it.value }
            .firstOrNull { permissionString ->
                RolePermission.entries.any { rolePermission ->
                    rolePermission.name == permissionString
                }
            }?.let { RolePermission.valueOf(value = it) }
    }

    override fun featureHasAccess(featureKey: String): Boolean {
        val feature = allFeatures.firstOrNull { it.key == featureKey }
        return feature?.accessRules?.get(currentAccessPermission) != null
    }

    override fun roleIsFullBlocked(): Boolean {
        // True when no listed feature has a rule for the current role.
        return allFeatures.none { it.accessRules[currentAccessPermission] != null }
    }

    override fun getFeatureAccessLevel(featureKey: String): AccessLevel? {
        val feature = allFeatures.firstOrNull { it.key == featureKey }
        return feature?.accessRules?.get(currentAccessPermission)
    }
}
