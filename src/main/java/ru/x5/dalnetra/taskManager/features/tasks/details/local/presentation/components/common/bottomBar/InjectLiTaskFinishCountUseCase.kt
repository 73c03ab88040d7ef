/*
 * Lets the bottom bar hold a LiTaskFinishCountUseCase as a plain function value. Calling it
 * resolves the use case from Koin at that moment, with the qualifier and parameter factory given
 * at construction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.countFinish.LiTaskFinishCountUseCase

internal class InjectLiTaskFinishCountUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> LiTaskFinishCountUseCase) {
    override fun invoke(): LiTaskFinishCountUseCase {
        // The choice of scope depends only on whether the component implements KoinScopeComponent.
        // Otherwise the root scope is used.
        return if (component is KoinScopeComponent) {
            component.scope.get<LiTaskFinishCountUseCase>(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<LiTaskFinishCountUseCase>(qualifier, parameters)
        }
    }
}
