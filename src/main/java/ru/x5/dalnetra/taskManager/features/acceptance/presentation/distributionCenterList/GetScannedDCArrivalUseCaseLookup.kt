/*
 * Acts as a provider function for GetScannedDCArrivalUseCase. The use case is looked up in the
 * stored Koin scope on invocation, using the optional qualifier and parameters factory.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetScannedDCArrivalUseCase

internal class GetScannedDCArrivalUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetScannedDCArrivalUseCase {

    @Suppress("UPPER_BOUND_VIOLATED_IN_PROJECTION")
    override fun invoke(): GetScannedDCArrivalUseCase = scope.get(qualifier, parameters)
}
