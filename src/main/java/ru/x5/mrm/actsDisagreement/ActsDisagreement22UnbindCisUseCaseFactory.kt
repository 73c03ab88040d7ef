/*
 * Builds an UnbindCisUseCase on top of the scope's ActPositionDetailsRepository.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.UnbindCisUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class ActsDisagreement22UnbindCisUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {

    /**
     * The lookup happens at invoke time, so the repository definition must already exist in the
     * scope by then; params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = UnbindCisUseCase(
        scope.get<ActPositionDetailsRepository>(),
    )
}
