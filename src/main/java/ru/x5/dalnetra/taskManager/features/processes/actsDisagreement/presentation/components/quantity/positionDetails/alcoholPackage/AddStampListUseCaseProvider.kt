/*
 * Defers resolving AddAlcoholPackageStampListUseCase from the held Koin scope until the function
 * is invoked, passing the optional qualifier and parameter factory straight to the lookup.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage.AddAlcoholPackageStampListUseCase

internal class AddStampListUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * Narrows the function type's Any? result to the use case; a null qualifier selects the
     * unqualified definition.
     */
    override fun invoke(): AddAlcoholPackageStampListUseCase {
        return scope.get(AddAlcoholPackageStampListUseCase::class, qualifier, parameters)
    }
}
