/*
 * Resolves a UserActionsLogger from the captured Koin scope on every invoke, using the stored
 * qualifier and optional parameter factory, so an instance can be passed wherever a lazy
 * logger-producing function is expected.
 */
package ru.x5.mrm.markdown.ui.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.una.loggers.userActions.logger.UserActionsLogger

internal class UserActionsLoggerInject(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserActionsLogger {
    override fun invoke(): UserActionsLogger {
        return scope.get(clazz = UserActionsLogger::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
