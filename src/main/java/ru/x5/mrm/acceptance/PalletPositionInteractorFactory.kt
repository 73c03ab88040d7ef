/*
 * Creates a PalletPositionInteractor for a Koin definition, wiring in a PalletPositionRepository
 * looked up in the supplied scope and returning it as Any.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.positions.data.PalletPositionRepository
import ru.x5.mrm.acceptance.positions.domain.PalletPositionInteractor

/**
 * Factory to create [PalletPositionInteractor]
 */
class PalletPositionInteractorFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameters holder is ignored, and each invocation produces a separate interactor around
     * the repository that the scope resolves at that moment.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        PalletPositionInteractor(
            scope.get<PalletPositionRepository>()
        )
}
