/*
 * Works as a function that, on each call, fetches a UserActionsLogger from the held Koin scope,
 * using the optional qualifier and parameters.
 */
package ru.x5.mrm.manualTask.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.una.loggers.userActions.logger.UserActionsLogger

class UserActionsLoggerLookup(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> UserActionsLogger {
    override fun invoke(): UserActionsLogger = scope.get<UserActionsLogger>(qualifier, parameters)
}
