/*
 * Function object that looks up a GetTaskUseCase in a Koin scope each time it is called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.GetTaskUseCase

class UnaMigrationDefaultEquipmentTaskComponentGetTaskUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GetTaskUseCase {
    /**
     * Lookup failures surface here as Koin exceptions, not when the provider is constructed.
     */
    override fun invoke(): GetTaskUseCase {
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
