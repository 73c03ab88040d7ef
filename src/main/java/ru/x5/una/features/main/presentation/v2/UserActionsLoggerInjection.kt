/*
 * Wraps a Koin scope, an optional qualifier and optional parameters as a no-argument function that
 * looks up a UserActionsLogger from that scope each time it is called.
 */
package ru.x5.una.features.main.presentation.v2

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.una.loggers.userActions.logger.UserActionsLogger

private class UserActionsLoggerInjection(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> UserActionsLogger {
    override operator fun invoke(): UserActionsLogger = scope.get(qualifier, parameters)
}
