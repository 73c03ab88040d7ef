/*
 * Wraps a Koin scope lookup of RefreshProductsUseCase in a plain function, so the use case is
 * resolved only when the function is invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList.RefreshProductsUseCase

private class RefreshProductsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> RefreshProductsUseCase {
    /**
     * Each call looks the use case up again with the stored qualifier and parameters; whether the
     * instance is shared depends on the Koin definition.
     */
    override fun invoke(): RefreshProductsUseCase = scope.get(qualifier, parameters)
}
