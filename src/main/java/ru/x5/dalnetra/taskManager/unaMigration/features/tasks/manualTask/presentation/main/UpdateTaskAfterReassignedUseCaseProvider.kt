/*
 * Returns an UpdateTaskAfterReassignedUseCase from Koin each time it is called, resolving it in
 * the component's scope if there is one and in the root scope otherwise.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.UpdateTaskAfterReassignedUseCase

class UpdateTaskAfterReassignedUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<UpdateTaskAfterReassignedUseCase> {

    /**
     * No value is stored between calls. Both branches pass the same qualifier and parameters, so
     * only the scope differs, and an unknown definition makes Koin throw.
     */
    override fun invoke(): UpdateTaskAfterReassignedUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        val instance: UpdateTaskAfterReassignedUseCase = if (component is KoinScopeComponent) {
            component.scope.get(UpdateTaskAfterReassignedUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(UpdateTaskAfterReassignedUseCase::class, qualifier, parameters)
        }
        return instance
    }
}
