/*
 * Lazily looks up a DeleteCommentUseCase from Koin on each call, so an instance can be passed
 * anywhere a () -> DeleteCommentUseCase is expected. The qualifier and parameters given at
 * construction are forwarded unchanged on every lookup.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.DeleteCommentUseCase

/**
 * Resolves [DeleteCommentUseCase] from the component's own scope, or from the root scope otherwise.
 */
class DeleteCommentUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null,
) : Function0<DeleteCommentUseCase> {

    /**
     * No instance is cached here, so whether repeated calls return the same object depends only on
     * how the Koin definition is declared.
     */
    override fun invoke(): DeleteCommentUseCase {
        if (component is KoinScopeComponent)
            return component.scope.get(qualifier = qualifier, parameters = parameters)
        else
            return component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
    }
}
