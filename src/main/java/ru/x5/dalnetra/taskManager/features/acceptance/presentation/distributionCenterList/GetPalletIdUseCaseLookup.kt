/*
 * Defers getting GetPalletIdUseCase until invoked. As a plain function type it can be passed
 * wherever a provider of that use case is expected, and it resolves from the held Koin scope.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetPalletIdUseCase

internal class GetPalletIdUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetPalletIdUseCase {

    @Suppress("UPPER_BOUND_VIOLATED_IN_PROJECTION")
    override fun invoke(): GetPalletIdUseCase = scope.get(qualifier, parameters)
}
