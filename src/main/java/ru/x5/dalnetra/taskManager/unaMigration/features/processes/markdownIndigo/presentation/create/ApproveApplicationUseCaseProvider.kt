/*
 * Resolves an ApproveApplicationUseCase from Koin on every invoke, behaving as a zero-argument
 * factory function. The opt-in is needed because the fallback below reads the Koin scope registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.ApproveApplicationUseCase

class ApproveApplicationUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ApproveApplicationUseCase {
    override fun invoke(): ApproveApplicationUseCase {
        return if (component is KoinScopeComponent) {
            // A null qualifier selects the unnamed definition; the parameters lambda is handed to
            // Koin as it is.
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
    }
}
