/*
 * Acts as a function object that gives a FetchPositionUseCase when invoked, looking it up in the
 * held Koin scope with the stored qualifier and parameters.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.returnAndRelocation.shipment.domain.FetchPositionUseCase

internal class FetchPositionUseCaseInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FetchPositionUseCase {
    override fun invoke(): FetchPositionUseCase {
        // Resolution is deferred until invoke, so the parameters lambda runs only when it is
        // needed.
        return scope.get(FetchPositionUseCase::class, qualifier, parameters)
    }
}
