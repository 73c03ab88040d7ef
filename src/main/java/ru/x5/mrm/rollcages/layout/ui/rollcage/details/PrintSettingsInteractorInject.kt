/*
 * A function object that resolves a PrintSettingsInteractor from the given Koin scope on each
 * call, passing the optional qualifier and parameter supplier through unchanged.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.rollcages.layout.domain.print.PrintSettingsInteractor

class PrintSettingsInteractorInject(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PrintSettingsInteractor {
    /**
     * Every invocation does a new scope lookup, and the registered definition decides whether the
     * same instance comes back.
     */
    override fun invoke(): PrintSettingsInteractor =
        scope.get(PrintSettingsInteractor::class, qualifier, parameters)
}
