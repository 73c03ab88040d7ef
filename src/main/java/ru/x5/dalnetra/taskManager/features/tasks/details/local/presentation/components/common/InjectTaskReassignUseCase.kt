/*
 * Acts as a lazily evaluated source of TaskReassignUseCase: calling it asks Koin for the use case,
 * from the component's scope if the component is scoped, else from the root scope.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase

class InjectTaskReassignUseCase(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> TaskReassignUseCase {
    /**
     * Nothing is kept between calls, so each invocation repeats the lookup.
     */
    override operator fun invoke(): TaskReassignUseCase =
        if (thisInject is KoinScopeComponent) thisInject.scope.get(qualifier, parameters)
        else thisInject.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
