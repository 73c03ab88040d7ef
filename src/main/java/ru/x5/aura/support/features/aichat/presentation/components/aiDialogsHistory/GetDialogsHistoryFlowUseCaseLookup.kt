/*
 * Supplies GetDialogsHistoryFlowUseCase on demand. Invoke asks the component's own scope when it
 * has one and the Koin root scope otherwise, passing the stored qualifier and parameter factory
 * through unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.GetDialogsHistoryFlowUseCase

class GetDialogsHistoryFlowUseCaseLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Checking for KoinScopeComponent first lets definitions scoped to that component be
        // resolved; the root scope is used only for other components.
        return if (component is KoinScopeComponent) {
            val scope = component.scope
            // The parameter factory is forwarded uncalled, leaving Koin to build the
            // ParametersHolder during resolution; null supplies no parameters.
            scope.get(clazz = GetDialogsHistoryFlowUseCase::class,
                qualifier = qualifier,
                parameters = parameters)
        } else {
            val koin = component.getKoin()
            val scope = koin.scopeRegistry.rootScope
            scope.get(clazz = GetDialogsHistoryFlowUseCase::class,
                qualifier = qualifier,
                parameters = parameters)
        }
    }
}
