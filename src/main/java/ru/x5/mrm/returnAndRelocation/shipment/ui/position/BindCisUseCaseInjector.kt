/*
 * Supplies a BindCisUseCase on demand by resolving it from the given Koin scope with an optional
 * qualifier and lazily built parameters.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.returnAndRelocation.shipment.domain.BindCisUseCase

internal class BindCisUseCaseInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BindCisUseCase {
    override fun invoke(): BindCisUseCase {
        // Resolves through Koin on each call; the definition's declaration decides whether an
        // instance is shared or new.
        return scope.get(BindCisUseCase::class, qualifier, parameters)
    }
}
