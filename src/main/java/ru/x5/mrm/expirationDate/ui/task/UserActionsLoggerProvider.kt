/*
 * Resolves a UserActionsLogger from the held Koin scope on every call, using the stored qualifier
 * and parameters factory, so it can be passed wherever a () -> UserActionsLogger is expected.
 */
package ru.x5.mrm.expirationDate.ui.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.una.loggers.userActions.logger.UserActionsLogger

class UserActionsLoggerProvider(
        private val scope: Scope,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?,
) : () -> UserActionsLogger {
override operator fun invoke(): UserActionsLogger {
        return scope.get(UserActionsLogger::class, qualifier, parameters)
}
}
