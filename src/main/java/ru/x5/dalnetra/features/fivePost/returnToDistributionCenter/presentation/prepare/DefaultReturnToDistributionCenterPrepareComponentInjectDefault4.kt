/*
 * Acts as a deferred provider of RefreshPrepareDataUseCase, resolving it from the stored Koin
 * scope only when invoke() is called rather than at construction.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.RefreshPrepareDataUseCase

class DefaultReturnToDistributionCenterPrepareComponentInjectDefault4(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<RefreshPrepareDataUseCase> {
    /**
     * The qualifier selects among named bindings of this type; with a null qualifier the unnamed
     * binding is used.
     */
    override operator fun invoke(): RefreshPrepareDataUseCase = 
            scope.get(qualifier = qualifier, parameters = parameters, clazz 
            = RefreshPrepareDataUseCase::class) 
}
