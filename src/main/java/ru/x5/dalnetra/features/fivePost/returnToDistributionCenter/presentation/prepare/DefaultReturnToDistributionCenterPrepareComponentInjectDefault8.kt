/*
 * Provides CreateReturnIncidentUseCase lazily by delegating each invoke() to a Koin scope get with
 * the stored qualifier and optional parameters.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CreateReturnIncidentUseCase

class DefaultReturnToDistributionCenterPrepareComponentInjectDefault8(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CreateReturnIncidentUseCase> {
    /**
     * The clazz argument fixes the requested type, so the result comes back typed without a cast
     * at the call site.
     */
    override operator fun invoke(): CreateReturnIncidentUseCase = 
            scope.get(qualifier = qualifier, parameters = parameters, clazz 
            = CreateReturnIncidentUseCase::class) 
}
