/*
 * Creates a PalletsOverviewStateManager for a Koin definition, passing it the ResourceDelegate
 * resolved from the supplied scope and returning it as Any.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.palletsOverview.PalletsOverviewStateManager
import ru.x5.mrm.resources.ResourceDelegate

/**
 * Factory to create [PalletsOverviewStateManager]
 */
class PalletsOverviewStateManagerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameters holder is unused; each invocation builds a fresh state manager around the
     * scope's ResourceDelegate.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        PalletsOverviewStateManager(scope.get<ResourceDelegate>())
}
