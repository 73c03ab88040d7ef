package ru.x5.dalnetra.profile.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.handler.logout.LogoutHandler

/**
 * Resolves LogoutHandler on each invoke. A KoinScopeComponent uses its own scope, and any other
 * component uses the root scope.
 */
class LogoutHandlerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LogoutHandler {

    override fun invoke(): LogoutHandler = if (component is KoinScopeComponent) {
        component.scope.get<LogoutHandler>(qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope
            .get<LogoutHandler>(qualifier, parameters)
    }
}
