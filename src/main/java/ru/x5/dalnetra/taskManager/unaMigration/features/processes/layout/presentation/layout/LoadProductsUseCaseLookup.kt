/*
 * Function object that resolves LoadProductsUseCase from a Koin scope on demand, using the
 * qualifier and parameters it was built with.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.LoadProductsUseCase

class LoadProductsUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> LoadProductsUseCase {
    /**
     * Lookup is repeated per call, so a closed scope makes a later invoke fail even if
     * construction succeeded.
     */
    override fun invoke(): LoadProductsUseCase = scope.get(qualifier, parameters)
}
