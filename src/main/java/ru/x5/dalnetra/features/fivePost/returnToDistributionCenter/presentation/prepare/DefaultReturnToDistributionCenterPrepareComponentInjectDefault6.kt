/*
 * Defers resolution of AddParcelToBagUseCase: the scope, qualifier and parameter factory are
 * captured at construction and used in a single Koin get on each invoke().
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.AddParcelToBagUseCase

class DefaultReturnToDistributionCenterPrepareComponentInjectDefault6(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AddParcelToBagUseCase> {
    /**
     * Repeated calls repeat the lookup; any reuse of one instance comes from how the binding is
     * declared.
     */
    override operator fun invoke(): AddParcelToBagUseCase = scope.get(qualifier = qualifier,
        parameters = parameters, clazz = AddParcelToBagUseCase::class) 
}
