/*
 * Wraps a Koin scope lookup in a no-argument function, so each call fetches an ErrorHandler from
 * the stored scope at that moment.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler

internal class InjectErrorHandler(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ErrorHandler {
    /**
     * The lookup runs on every call rather than once, so what each call returns depends on how the
     * type is declared in the scope.
     */
    override operator fun invoke(): ErrorHandler = scope.get(qualifier = qualifier, parameters = parameters)
}
