/*
 * Deferred Koin lookup of UpdateAttachmentsUseCase, packaged as a no-argument function.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.UpdateAttachmentsUseCase

class UnaMigrationDefaultEquipmentTaskComponentUpdateAttachmentsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UpdateAttachmentsUseCase {
    /**
     * Koin evaluates the parameters lambda, when present, during this resolution, so any values it
     * captures are read at call time, not at construction.
     */
    override fun invoke(): UpdateAttachmentsUseCase {
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
