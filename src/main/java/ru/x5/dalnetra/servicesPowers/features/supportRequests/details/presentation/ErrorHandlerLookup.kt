/*
 * Resolves an ErrorHandler from a fixed Koin scope, using the optional qualifier and parameters.
 * Each call to invoke performs a fresh lookup.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler

private class ErrorHandlerLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ErrorHandler {
    /**
     * If no matching definition exists in the scope, Koin throws its resolution exception here.
     */
    override fun invoke(): ErrorHandler = scope.get(
        qualifier = qualifier,
        parameters = parameters,
    )
}
