/*
 * Provides a deferred Koin lookup of TaskReassignUseCase, run again on each invoke with the stored
 * qualifier and optional parameter factory.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase

class TaskReassignUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TaskReassignUseCase {
    /**
     * Which scope answers depends on the runtime type of component: its own scope for a
     * KoinScopeComponent, and the root scope for any other KoinComponent.
     */
    override fun invoke(): TaskReassignUseCase = if (component is KoinScopeComponent)
        component.scope.get(TaskReassignUseCase::class, qualifier, parameters)
    else
        component.getKoin().scopeRegistry.rootScope.get(
            TaskReassignUseCase::class,
            qualifier,
            parameters
        )
}
