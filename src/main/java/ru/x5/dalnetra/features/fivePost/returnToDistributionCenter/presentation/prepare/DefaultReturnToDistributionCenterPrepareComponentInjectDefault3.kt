/*
 * Lazily supplies an ObservePointInfoUseCase: each invoke() asks the captured Koin scope for one,
 * passing the optional qualifier and parameter factory through unchanged.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.ObservePointInfoUseCase

class DefaultReturnToDistributionCenterPrepareComponentInjectDefault3(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ObservePointInfoUseCase> {
    /**
     * Nothing is cached here, so whether callers share one instance or get a fresh one follows the
     * binding's own definition.
     */
    override operator fun invoke(): ObservePointInfoUseCase = 
            scope.get(qualifier = qualifier, parameters = parameters, clazz 
            = ObservePointInfoUseCase::class) 
}
