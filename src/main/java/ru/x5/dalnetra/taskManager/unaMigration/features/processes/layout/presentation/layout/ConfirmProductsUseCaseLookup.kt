/*
 * Lazily supplies ConfirmProductsUseCase by resolving it from the given Koin scope each time this
 * function object is invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.ConfirmProductsUseCase

class ConfirmProductsUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ConfirmProductsUseCase {
    /**
     * Resolution happens per call, so the scope must still be open whenever the function is
     * invoked, not only at construction.
     */
    override fun invoke(): ConfirmProductsUseCase = scope.get(qualifier, parameters)
}
