/*
 * Function-typed provider that resolves UpdateItemsUseCase through Koin when invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.UpdateItemsUseCase

class UnaMigrationDefaultEquipmentTaskComponentUpdateItemsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UpdateItemsUseCase {
    /**
     * The qualifier must match how the use case was declared; a null qualifier finds only an
     * unqualified definition.
     */
    override fun invoke(): UpdateItemsUseCase {
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
