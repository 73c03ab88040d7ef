/*
 * Delays getting a UserActionsLogger until invoked: each call asks the stored Koin scope for one,
 * using the qualifier and parameters captured at construction.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.una.loggers.userActions.logger.UserActionsLogger

class UserActionsLoggerProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<UserActionsLogger> {

    override fun invoke(): UserActionsLogger = scope.get(qualifier, parameters)
}
