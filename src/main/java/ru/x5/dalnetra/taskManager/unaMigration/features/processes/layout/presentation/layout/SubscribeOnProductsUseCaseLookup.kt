/*
 * Lazily resolves SubscribeOnProductsUseCase from a Koin scope each time it is called, with the
 * qualifier and parameters fixed up front.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.SubscribeOnProductsUseCase

class SubscribeOnProductsUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SubscribeOnProductsUseCase {
    /**
     * Calling after the scope is closed fails at this point rather than at construction.
     */
    override fun invoke(): SubscribeOnProductsUseCase = scope.get(qualifier, parameters)
}
