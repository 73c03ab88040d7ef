/*
 * Acts as a lazily evaluated provider of GetPinDialogsHistoryFlowUseCase. The constructor only
 * stores the Koin component, qualifier and parameter factory, and each invoke resolves the use
 * case again from a scope picked by the component's type.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.GetPinDialogsHistoryFlowUseCase

class GetPinDialogsHistoryFlowUseCaseLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The type check runs on every call, but component is a val, so the same branch is taken
        // each time.
        return if (component is KoinScopeComponent) {
            val scope = component.scope
            scope.get(
                clazz = GetPinDialogsHistoryFlowUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        } else {
            // getKoin gives the Koin instance this component is bound to, whose root scope holds
            // the unscoped definitions.
            val koin = component.getKoin()
            val scope = koin.scopeRegistry.rootScope
            scope.get(
                clazz = GetPinDialogsHistoryFlowUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }
    }
}
