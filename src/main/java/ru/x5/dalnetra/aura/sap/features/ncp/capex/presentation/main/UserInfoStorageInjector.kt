/*
 * Resolves a UserInfoStorage through Koin on every call, so the object works as a lazy provider;
 * the qualifier and parameters factory are passed through unchanged.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

class UserInfoStorageInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserInfoStorage {
    override fun invoke(): UserInfoStorage {
        // A scoped component resolves from its own scope; any other component falls back to its
        // Koin root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get<UserInfoStorage>(qualifier, parameters)
        }
        else {
            component.getKoin().scopeRegistry.rootScope.get<UserInfoStorage>(qualifier, parameters)
        }
    }
}
