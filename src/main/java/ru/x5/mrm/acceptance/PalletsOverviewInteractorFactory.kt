/*
 * Creates a PalletsOverviewInteractor for a Koin definition by combining a
 * PalletsOverviewRepository and a PhotoRepository, both resolved from the supplied scope, and
 * returns it as Any.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.arrivalList.PhotoRepository
import ru.x5.mrm.acceptance.data.palletsOverview.PalletsOverviewRepository
import ru.x5.mrm.acceptance.domain.palletsOverview.PalletsOverviewInteractor

/**
 * Factory to create [PalletsOverviewInteractor]
 */
class PalletsOverviewInteractorFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The overview repository comes first and the photo repository second, matching the
     * constructor's positions; the parameters holder is ignored and a failed lookup of either
     * aborts creation.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        PalletsOverviewInteractor(
            scope.get<PalletsOverviewRepository>(),
            scope.get<PhotoRepository>(),
        )
}
