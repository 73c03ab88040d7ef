/*
 * Provides the reassign use case from the reassign feature package to this equipment task through
 * a deferred Koin lookup.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

class UnaMigrationDefaultEquipmentTaskComponentReassignUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ReassignUseCase {
    /**
     * The scope must still be open when this runs; Koin rejects lookups on a closed scope.
     */
    override fun invoke(): ReassignUseCase {
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
