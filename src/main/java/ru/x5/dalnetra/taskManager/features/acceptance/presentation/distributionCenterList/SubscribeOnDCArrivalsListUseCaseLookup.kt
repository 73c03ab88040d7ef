/*
 * Supplies SubscribeOnDCArrivalsListUseCase on demand through a no-argument function. It reads
 * from the captured Koin scope with the optional qualifier and parameters factory given at
 * construction.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.SubscribeOnDCArrivalsListUseCase

internal class SubscribeOnDCArrivalsListUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SubscribeOnDCArrivalsListUseCase {

    @Suppress("UPPER_BOUND_VIOLATED_IN_PROJECTION")
    override fun invoke(): SubscribeOnDCArrivalsListUseCase = scope.get(qualifier, parameters)
}
