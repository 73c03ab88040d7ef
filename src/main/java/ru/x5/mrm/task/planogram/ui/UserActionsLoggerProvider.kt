/*
 * Resolves a UserActionsLogger each time it is invoked, using the given qualifier and parameters
 * factory. It returns Any, so it can be passed where a plain () -> Any is expected.
 */
package ru.x5.mrm.task.planogram.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.una.loggers.userActions.logger.UserActionsLogger

/** Получает UserActionsLogger из скоупа компонента, а если его нет — из корневого скоупа Koin. */
class UserActionsLoggerProvider(
    private val component: KoinComponent, private
    val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any {
    /**
     * Koin resolves the logger again on every call, and get throws when no definition matches.
     */
    override fun invoke(): Any =
        if (component is KoinScopeComponent)
            component.scope.get(
                UserActionsLogger::class,
                qualifier,
                parameters
            )
        else component.getKoin().scopeRegistry.rootScope.get(
            UserActionsLogger::class, qualifier, parameters
        )
}
