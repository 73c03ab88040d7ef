/*
 * Defers resolving UpdateAlcoholPackageBoxUseCase from the held Koin scope until the function is
 * invoked, forwarding the optional qualifier and parameter factory to the lookup.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage.UpdateAlcoholPackageBoxUseCase

internal class UpdateBoxUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * Narrows the inherited Any? result; a null qualifier selects the unqualified definition.
     */
    override fun invoke(): UpdateAlcoholPackageBoxUseCase {
        return scope.get(UpdateAlcoholPackageBoxUseCase::class, qualifier, parameters)
    }
}
