/*
 * Looks up UpdateStateUseCase in a Koin scope lazily, each time the provider function runs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.UpdateStateUseCase

class UnaMigrationDefaultEquipmentTaskComponentUpdateStateUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UpdateStateUseCase {
    /**
     * A closed scope or a missing definition makes this call throw rather than return null.
     */
    override fun invoke(): UpdateStateUseCase {
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
