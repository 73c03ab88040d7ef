/*
 * Looks up FetchPlanogramsDetailsUseCase through Koin for the given component. A
 * KoinScopeComponent resolves it from its own scope, so definitions bound to that scope are
 * visible; any other component resolves it from the root scope. A null qualifier selects the
 * unqualified definition, and null parameters pass no injection parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.useCase.FetchPlanogramsDetailsUseCase

private fun FetchPlanogramsDetailsUseCaseProvider(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): FetchPlanogramsDetailsUseCase {
    return when (component) {
        is KoinScopeComponent -> {
            component.scope.get<FetchPlanogramsDetailsUseCase>(
                qualifier = qualifier,
                parameters = parameters
            )
        }

        else -> {
            component.getKoin().scopeRegistry.rootScope.get<FetchPlanogramsDetailsUseCase>(
                qualifier = qualifier,
                parameters = parameters
            )
        }
    }
}
