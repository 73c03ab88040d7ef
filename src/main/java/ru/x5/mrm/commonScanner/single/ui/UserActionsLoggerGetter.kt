/*
 * Resolves a UserActionsLogger from the given Koin scope whenever invoked, forwarding the optional
 * qualifier and parameters factory to scope.get.
 */
package ru.x5.mrm.commonScanner.single.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.una.loggers.userActions.logger.UserActionsLogger

internal class UserActionsLoggerGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserActionsLogger {

    override fun invoke(): UserActionsLogger = scope.get(qualifier, parameters)
}
