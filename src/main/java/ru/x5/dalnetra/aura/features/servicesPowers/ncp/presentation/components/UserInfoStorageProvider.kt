/*
 * Looks up a UserInfoStorage in Koin each time it is invoked, using the component's own scope when
 * it has one and the root scope otherwise.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

class UserInfoStorageProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> UserInfoStorage {
    override fun invoke(): UserInfoStorage {
        // A KoinScopeComponent resolves from its own scope, so scoped definitions are found; any
        // other component falls back to the global root scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        // The qualifier and parameters are passed through as given, null included; nothing is
        // cached here, and Koin throws if no matching definition is registered.
        return scope.get<UserInfoStorage>(qualifier = qualifier, parameters = parameters)
    }
}
