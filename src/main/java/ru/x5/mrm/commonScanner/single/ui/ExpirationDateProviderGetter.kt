/*
 * Resolves an ExpirationDateProvider from the given Koin scope each time it is invoked. It passes
 * the optional qualifier and the lazily built parameters on to scope.get.
 */
package ru.x5.mrm.commonScanner.single.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.core.provider.expirationDate.ExpirationDateProvider

internal class ExpirationDateProviderGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ExpirationDateProvider {

    override fun invoke(): ExpirationDateProvider {
        return scope.get(qualifier, parameters)
    }
}
