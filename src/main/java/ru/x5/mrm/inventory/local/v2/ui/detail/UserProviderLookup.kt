/*
 * Resolves UserProvider from the stored Koin scope on invocation, using the constructor's
 * qualifier and parameter definition.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.core.provider.user.UserProvider

class UserProviderLookup(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<UserProvider?> {
    override operator fun invoke(): UserProvider? {
        // The lookup result depends on the scope's registration. A missing definition makes Koin
        // throw, so it is never silently skipped.
        @Suppress("UNCHECKED_CAST") val result = scope.get<UserProvider>(
            UserProvider::class, qualifier, parameters
        )
        return result
    }
}
