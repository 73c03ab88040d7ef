/*
 * Returns an UpdateItemStatusUseCase from the captured scope whenever the function is called,
 * keeping resolution out of the constructor.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.UpdateItemStatusUseCase

class UnaMigrationDefaultEquipmentTaskComponentUpdateItemStatusUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UpdateItemStatusUseCase {
    /**
     * If no definition matches the type and qualifier, Koin throws here.
     */
    override fun invoke(): UpdateItemStatusUseCase {
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
