/*
 * Builds a function that resolves PrintBakeryTaskUseCase on each call, from the component's own
 * scope when it is a KoinScopeComponent, otherwise from the Koin root scope, with the qualifier
 * and parameters passed either way. Callers must opt into KoinInternalApi, since it reads the
 * scope registry.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.task.PrintBakeryTaskUseCase

@Suppress("FunctionName", "UNUSED")
@KoinInternalApi
fun PrintBakeryTaskUseCaseProvider(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
) = {
    if (component is KoinScopeComponent)
        component.scope.get<PrintBakeryTaskUseCase>(qualifier, parameters = parameters)
    else
        component.getKoin().scopeRegistry.rootScope.get<PrintBakeryTaskUseCase>(
            qualifier,
            parameters = parameters
        )
}
