/*
 * Supplies a CompleteLIUseCase as a no-argument function backed by Koin. The lookup runs on each
 * call, not at construction, using the stored qualifier and parameter factory.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.CompleteLIUseCase

internal class InjectCompleteLIUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> CompleteLIUseCase) {
    override fun invoke(): CompleteLIUseCase {
        // A scope-aware component resolves from its own scope, and any other component falls back
        // to the root scope of its Koin instance.
        return if (component is KoinScopeComponent) {
            component.scope.get<CompleteLIUseCase>(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<CompleteLIUseCase>(qualifier, parameters)
        }
    }
}
