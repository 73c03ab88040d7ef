/*
 * Returns a CheckCreateIncidentUseCase from the captured Koin scope whenever invoked, letting a
 * caller put off the lookup until the dependency is actually needed.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CheckCreateIncidentUseCase

class DefaultReturnToDistributionCenterPrepareComponentInjectDefault7(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CheckCreateIncidentUseCase> {
    /**
     * The scope is used exactly as stored, so it must still be open when this is called.
     */
    override operator fun invoke(): CheckCreateIncidentUseCase = 
            scope.get(qualifier = qualifier, parameters = parameters, clazz 
            = CheckCreateIncidentUseCase::class) 
    
}
