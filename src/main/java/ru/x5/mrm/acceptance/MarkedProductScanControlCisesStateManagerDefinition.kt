/*
 * Supplies Koin with a MarkedProductScanControlCisesStateManager built on a ResourceDelegate
 * resolved from the calling scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.MarkedProductScanControlCisesStateManager
import ru.x5.mrm.resources.ResourceDelegate

class MarkedProductScanControlCisesStateManagerDefinition : Function2<Scope, ParametersHolder, MarkedProductScanControlCisesStateManager> {
    override fun invoke(it: Scope, p: ParametersHolder): MarkedProductScanControlCisesStateManager {
        // Like the other state managers, it takes only the delegate, so it can be built in any
        // scope that provides a ResourceDelegate.
        return MarkedProductScanControlCisesStateManager(it.get<ResourceDelegate>())
    }
}
