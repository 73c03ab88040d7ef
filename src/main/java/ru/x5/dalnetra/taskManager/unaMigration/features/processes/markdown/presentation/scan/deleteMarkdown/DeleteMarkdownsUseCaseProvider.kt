/*
 * Resolves a DeleteMarkdownsUseCase from Koin on each invoke, using the same scope rule as the
 * other providers. A KoinScopeComponent uses its own scope, and any other component uses the root
 * scope. The qualifier and the parameters factory go to the lookup as given.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteMarkdownsUseCase

/**
 * Провайдер для получения UseCase из DI.
 */
class DeleteMarkdownsUseCaseProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DeleteMarkdownsUseCase {

    /**
     * Each call is a new lookup. Repeated calls return one shared object only if the use case is
     * bound as a single instance in that scope.
     */
    override fun invoke(): DeleteMarkdownsUseCase {
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope
        }.get(
            clazz = DeleteMarkdownsUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
