/*
 * Defers resolving GetAlcoholPackagePositionDetailsUseCase from the held Koin scope until the
 * function is invoked, with the optional qualifier and parameter factory passed through unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage.GetAlcoholPackagePositionDetailsUseCase

internal class GetDetailsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * Narrows the Any? result of the function type; each call performs a fresh lookup in the
     * scope.
     */
    override fun invoke(): GetAlcoholPackagePositionDetailsUseCase {
        return scope.get(GetAlcoholPackagePositionDetailsUseCase::class, qualifier, parameters)
    }
}
