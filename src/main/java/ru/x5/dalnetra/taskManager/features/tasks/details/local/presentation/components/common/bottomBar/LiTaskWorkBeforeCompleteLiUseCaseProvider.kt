/*
 * Hands out a LiTaskWorkBeforeCompleteLiUseCase resolved through Koin each time the provider is
 * called as a function. The stored qualifier and parameter lambda are reused for every lookup.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.completeLi.LiTaskWorkBeforeCompleteLiUseCase

class LiTaskWorkBeforeCompleteLiUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LiTaskWorkBeforeCompleteLiUseCase {
    override fun invoke(): LiTaskWorkBeforeCompleteLiUseCase =
        if (component is KoinScopeComponent) {
            // This branch runs only for a KoinScopeComponent, and the smart cast exposes its
            // scope. A null qualifier or a null parameters lambda is passed through unchanged.
            component.scope.get(
                clazz = LiTaskWorkBeforeCompleteLiUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        } else {
            // A plain KoinComponent has no scope of its own, so the root scope from the Koin
            // registry serves the request.
            component.getKoin().scopeRegistry.rootScope.get(
                clazz = LiTaskWorkBeforeCompleteLiUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }
}
