/*
 * Wraps a Koin scope lookup of LoadArrivalsUseCase in a no-argument function, so the use case is
 * obtained only at the moment a caller invokes it.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.LoadArrivalsUseCase

internal class LoadArrivalsUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LoadArrivalsUseCase {

    @Suppress("UPPER_BOUND_VIOLATED_IN_PROJECTION")
    override fun invoke(): LoadArrivalsUseCase = scope.get(qualifier, parameters)
}
