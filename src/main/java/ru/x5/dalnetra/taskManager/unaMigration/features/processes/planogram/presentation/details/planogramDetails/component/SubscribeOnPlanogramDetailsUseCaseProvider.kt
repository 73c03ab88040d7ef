/*
 * Obtains SubscribeOnPlanogramDetailsUseCase from Koin on behalf of the passed component, choosing
 * the lookup scope by the component's type.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.useCase.SubscribeOnPlanogramDetailsUseCase

private fun SubscribeOnPlanogramDetailsUseCaseProvider(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): SubscribeOnPlanogramDetailsUseCase {
    // The type check runs first. A scope component uses its own scope; anything else uses the root
    // scope reached through scopeRegistry, which needs the opt-in.
    return when (component) {
        is KoinScopeComponent -> {
            component.scope.get<SubscribeOnPlanogramDetailsUseCase>(
                qualifier = qualifier,
                parameters = parameters
            )
        }

        else -> {
            // Koin throws here when no definition for the type and qualifier is registered.
            component.getKoin().scopeRegistry.rootScope.get<SubscribeOnPlanogramDetailsUseCase>(
                qualifier = qualifier,
                parameters = parameters
            )
        }
    }
}
