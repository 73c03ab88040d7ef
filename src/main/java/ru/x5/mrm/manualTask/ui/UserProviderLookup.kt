/*
 * Works as a function that fetches a UserProvider on each call, using the optional qualifier and
 * parameters.
 */
package ru.x5.mrm.manualTask.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.mrm.core.provider.user.UserProvider

class UserProviderLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserProvider {
    /**
     * A scope-aware component resolves the provider from its own scope; any other component
     * resolves it through its Koin instance instead.
     */
    override fun invoke(): UserProvider = if (component is KoinScopeComponent) {
        component.scope.get<UserProvider>(qualifier, parameters)
    } else {
        component.getKoin().get<UserProvider>(qualifier, parameters)
    }
}
