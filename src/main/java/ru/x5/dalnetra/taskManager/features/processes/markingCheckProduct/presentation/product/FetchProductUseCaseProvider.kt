/*
 * Wraps a FetchProductUseCase lookup in a function object so the Koin resolution is deferred until
 * invoke.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.product

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.usecase.FetchProductUseCase

internal class FetchProductUseCaseProvider(
    val scope: Scope,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
): () -> Any? {
    /**
     * Each call resolves again from scope, so the instance's lifetime follows that scope's
     * definition.
     */
    override fun invoke(): Any? = scope.get(FetchProductUseCase::class, qualifier, parameters)
}
