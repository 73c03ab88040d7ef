/*
 * Gives lazy access to UserPermissionProvider by asking the captured Koin scope for it each time
 * the object is invoked.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.userPermission.provider.UserPermissionProvider

class UserPermissionProviderLookup(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<UserPermissionProvider?> {
    override operator fun invoke(): UserPermissionProvider? {
        // Koin uses the qualifier and parameters exactly as captured. Null values mean the default
        // definition with no injection arguments.
        @Suppress("UNCHECKED_CAST") val result = scope.get<UserPermissionProvider>(
            UserPermissionProvider::class, qualifier, parameters
        )
        return result
    }
}
