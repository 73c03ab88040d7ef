/*
 * Resolves a DeleteCisFromMarkdownUseCase from Koin each time it is invoked, so it can be passed
 * wherever a no-argument factory is expected. The scope is chosen at call time. If the component
 * is a KoinScopeComponent, its own scope is used. Otherwise the root scope is used. The qualifier
 * and the lazy parameters are forwarded unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteCisFromMarkdownUseCase

/**
 * Провайдер для получения UseCase из DI.
 */
class DeleteCisFromMarkdownUseCaseProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DeleteCisFromMarkdownUseCase {

    /**
     * Nothing is cached, so each call does a fresh lookup. Whether the same instance comes back
     * depends on how the use case is declared in the module.
     */
    override fun invoke(): DeleteCisFromMarkdownUseCase {
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope
        }.get(
            clazz = DeleteCisFromMarkdownUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
