/*
 * Resolves the UserActionsLogger from a Koin scope whenever invoked, using the nullable qualifier
 * and parameters captured when the provider was constructed.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.una.loggers.userActions.logger.UserActionsLogger

public class UserActionsLoggerProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<UserActionsLogger> {
    public override operator fun invoke(): UserActionsLogger = scope.get(qualifier, parameters)
}
