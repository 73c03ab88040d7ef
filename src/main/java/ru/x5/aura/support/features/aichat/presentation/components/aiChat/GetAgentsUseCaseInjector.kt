/*
 * Wraps a Koin lookup of GetAgentsUseCase in a function value. Each invocation resolves the use
 * case again, from the component's scope for scope components and from the root scope for all
 * others.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.GetAgentsUseCase

/**
 * The qualifier selects among several GetAgentsUseCase definitions, and the parameters, if given,
 * feed the definition's factory.
 */
internal class GetAgentsUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetAgentsUseCase {
    override fun invoke(): GetAgentsUseCase {
        return if (component is KoinScopeComponent) {
            component.scope.get(clazz = GetAgentsUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(
                GetAgentsUseCase::class,
                qualifier,
                parameters,
            )
        }
    }
}
