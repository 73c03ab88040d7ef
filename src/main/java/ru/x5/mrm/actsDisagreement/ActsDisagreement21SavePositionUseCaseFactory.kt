/*
 * Provides a SavePositionUseCase backed by the scope's ActPositionDetailsRepository.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.SavePositionUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class ActsDisagreement21SavePositionUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {

    /**
     * The repository must be resolvable from this scope, otherwise get throws; the
     * ParametersHolder argument plays no part.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = SavePositionUseCase(
        scope.get<ActPositionDetailsRepository>(),
    )
}
