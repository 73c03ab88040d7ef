/*
 * Supplies a CreateTaskUseCase from Koin as a zero-argument function, looking it up in the owning
 * component's scope when it has one and in the root scope otherwise.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase.CreateTaskUseCase

internal class CreateTaskUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CreateTaskUseCase {
    override fun invoke(): CreateTaskUseCase {
        // Each call resolves anew with the given qualifier and parameter factory, and Koin throws
        // here if no matching definition exists.
        val scopedInstance = when (component) {
            is KoinScopeComponent -> component.scope.get<CreateTaskUseCase>(qualifier, parameters)
            else -> component.getKoin().scopeRegistry.rootScope.get<CreateTaskUseCase>(qualifier, parameters)
        }
        return scopedInstance
    }
}
