/*
 * Acts as a no-argument function that returns an UpdateDtoStateUseCase looked up in the held Koin
 * scope at call time.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.UpdateDtoStateUseCase

class UpdateDtoStateUseCaseProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) :
    () -> UpdateDtoStateUseCase {

    /**
     * Each invocation does a new scope lookup with the stored qualifier and parameters.
     */
    override fun invoke(): UpdateDtoStateUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
