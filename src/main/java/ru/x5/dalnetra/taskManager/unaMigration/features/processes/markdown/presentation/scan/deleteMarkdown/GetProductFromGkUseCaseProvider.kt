/*
 * Looks up a GetProductFromGkUseCase in Koin when invoked, so resolution is deferred until the
 * function is actually called. The scope comes from the component when it is a KoinScopeComponent,
 * and from the root scope otherwise. The qualifier and the parameters are passed through.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetProductFromGkUseCase

/**
 * Провайдер для получения UseCase из DI.
 */
class GetProductFromGkUseCaseProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetProductFromGkUseCase {

    /**
     * The lookup is not stored. Calling this twice performs two resolutions, and the binding in
     * the module decides whether the results are the same object.
     */
    override fun invoke(): GetProductFromGkUseCase {
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope
        }.get(
            clazz = GetProductFromGkUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
