/*
 * Wraps a Koin scope lookup of GetDeliveryInfoUseCase in a Function0 so the dependency is fetched
 * on demand, with the same qualifier and parameters on every call.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.GetDeliveryInfoUseCase

class DefaultReturnToDistributionCenterPrepareComponentInjectDefault5(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GetDeliveryInfoUseCase> {
    /**
     * A missing definition surfaces as a Koin error at call time, not when this provider is built.
     */
    override operator fun invoke(): GetDeliveryInfoUseCase = 
            scope.get(qualifier = qualifier, parameters = parameters, clazz 
            = GetDeliveryInfoUseCase::class) 
}
