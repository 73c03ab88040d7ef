/*
 * Looks up RefreshDialogsHistoryUseCase in Koin whenever it is called and returns it as Any?.
 * Scope-aware components are served from their own scope, and all others from the root scope
 * reached through the internal scope registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.RefreshDialogsHistoryUseCase

class RefreshDialogsHistoryUseCaseLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Whether the result is a shared or a fresh instance depends on how the use case is
        // declared in Koin, not on this class.
        return if (component is KoinScopeComponent) {
            val scope = component.scope
            scope.get(clazz = RefreshDialogsHistoryUseCase::class,
                qualifier = qualifier,
                parameters = parameters)
        } else {
            val koin = component.getKoin()
            val scope = koin.scopeRegistry.rootScope
            scope.get(clazz = RefreshDialogsHistoryUseCase::class,
                qualifier = qualifier,
                parameters = parameters)
        }
    }
}
