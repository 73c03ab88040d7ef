/*
 * Builds a function that resolves UpdateBakeryPositionFactUseCase from the given Koin scope, with
 * the given qualifier and parameters, each time the function is called.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.UpdateBakeryPositionFactUseCase

@Suppress("FunctionName", "UNUSED")
fun UpdateBakeryPositionFactUseCaseProvider(
    scope: Scope, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?
) = {
    scope.get<UpdateBakeryPositionFactUseCase>(qualifier, parameters = parameters)
}
