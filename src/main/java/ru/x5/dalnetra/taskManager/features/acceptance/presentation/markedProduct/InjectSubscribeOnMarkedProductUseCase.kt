/*
 * Supplier of a SubscribeOnMarkedProductUseCase that defers lookup to call time. Every invoke asks
 * the held Koin scope for the use case, passing along the qualifier and parameters given at
 * construction.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct.SubscribeOnMarkedProductUseCase

class InjectSubscribeOnMarkedProductUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SubscribeOnMarkedProductUseCase {
    override fun invoke(): SubscribeOnMarkedProductUseCase = scope.get(qualifier, parameters)
}
