/*
 * Supplies a BindCisUseCase wired to the ActPositionDetailsRepository that the scope resolves.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.BindCisUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class ActsDisagreement21BindCisUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {

    /**
     * The repository is looked up on every invoke, so the use case gets whatever the scope's
     * definition yields at that moment; params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = BindCisUseCase(
        scope.get<ActPositionDetailsRepository>(),
    )
}
