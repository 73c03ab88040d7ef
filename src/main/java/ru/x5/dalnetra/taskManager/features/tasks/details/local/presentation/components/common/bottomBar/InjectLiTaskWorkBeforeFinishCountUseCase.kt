/*
 * Resolves a LiTaskWorkBeforeFinishCountUseCase from Koin each time it is invoked as a () -> T
 * function. The constructor only stores the component, qualifier and parameter factory, so no
 * lookup happens until the first call.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.countFinish.LiTaskWorkBeforeFinishCountUseCase

internal class InjectLiTaskWorkBeforeFinishCountUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> LiTaskWorkBeforeFinishCountUseCase) {
    override fun invoke(): LiTaskWorkBeforeFinishCountUseCase {
        // A KoinScopeComponent is asked through its own scope. Any other KoinComponent goes
        // straight to the root scope of the Koin instance it returns.
        return if (component is KoinScopeComponent) {
            component.scope.get<LiTaskWorkBeforeFinishCountUseCase>(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<LiTaskWorkBeforeFinishCountUseCase>(qualifier, parameters)
        }
    }
}
