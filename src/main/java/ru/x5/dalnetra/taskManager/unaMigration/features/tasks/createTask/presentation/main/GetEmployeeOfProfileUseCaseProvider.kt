/*
 * Wraps a Koin lookup of GetEmployeeOfProfileUseCase in a function object, so callers can fetch it
 * on demand without holding a Koin reference.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase.GetEmployeeOfProfileUseCase

internal class GetEmployeeOfProfileUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetEmployeeOfProfileUseCase {
    override fun invoke(): GetEmployeeOfProfileUseCase {
        // A KoinScopeComponent resolves from its own scope; any other component falls back to the
        // root scope, where definitions declared only inside a scope are not visible.
        val scopedInstance = when (component) {
            is KoinScopeComponent -> component.scope.get<GetEmployeeOfProfileUseCase>(qualifier, parameters)
            else -> component.getKoin().scopeRegistry.rootScope.get<GetEmployeeOfProfileUseCase>(qualifier, parameters)
        }
        return scopedInstance
    }
}
