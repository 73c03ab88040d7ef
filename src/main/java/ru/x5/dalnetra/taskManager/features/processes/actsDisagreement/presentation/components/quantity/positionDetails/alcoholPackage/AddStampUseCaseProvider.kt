/*
 * Defers resolving AddAlcoholPackageStampUseCase from the held Koin scope until the function is
 * invoked, handing the optional qualifier and parameter factory to the lookup unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage.AddAlcoholPackageStampUseCase

internal class AddStampUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * Narrows the inherited Any? result; a null parameters factory means no injection parameters
     * are supplied.
     */
    override fun invoke(): AddAlcoholPackageStampUseCase {
        return scope.get(AddAlcoholPackageStampUseCase::class, qualifier, parameters)
    }
}
