/*
 * Fetches a GetAgentIdByTypeUseCase from Koin each time it is invoked; nothing is cached here, so
 * whether the instance is shared depends on how Koin defines it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.aura.support.features.aichat.domain.usecase.GetAgentIdByTypeUseCase

class GetAgentIdByTypeUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetAgentIdByTypeUseCase {
    override fun invoke(): GetAgentIdByTypeUseCase =
        component.let {
            // A KoinScopeComponent is resolved against its own scope; any other component uses the
            // root scope, reached through internal Koin API.
            if (it is KoinScopeComponent) it.scope else it.getKoin().scopeRegistry.rootScope
        }.get(qualifier = qualifier, parameters = parameters)
}
