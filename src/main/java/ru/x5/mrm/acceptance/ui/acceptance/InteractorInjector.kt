/*
 * Supplies AcceptanceInteractor as a no-argument function that looks it up in a Koin scope, using
 * an optional qualifier and a lazily built parameter holder.
 */
package ru.x5.mrm.acceptance.ui.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.acceptance.domain.acceptance.AcceptanceInteractor

/**
 * Resolves [AcceptanceInteractor] from the given Koin scope on each invocation.
 */
class InteractorInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AcceptanceInteractor> {
    /**
     * Each call performs a fresh lookup. Whether the same instance comes back depends on how the
     * Koin definition is declared.
     */
    override fun invoke(): AcceptanceInteractor {
        return scope.get<AcceptanceInteractor>(clazz = AcceptanceInteractor::class, qualifier = qualifier, parameters = parameters)
    }
}
