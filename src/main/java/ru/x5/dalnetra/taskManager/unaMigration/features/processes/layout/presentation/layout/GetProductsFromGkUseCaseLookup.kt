/*
 * Holds a Koin scope, qualifier and parameters and resolves GetProductsFromGkUseCase from that
 * scope only when the function is called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.GetProductsFromGkUseCase

class GetProductsFromGkUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetProductsFromGkUseCase {
    /**
     * Each invocation performs a new lookup; the scope's definition decides whether the result is
     * a shared or fresh instance.
     */
    override fun invoke(): GetProductsFromGkUseCase = scope.get(qualifier, parameters)
}
