/*
 * Builds a new MarkedProductScanAddStateManager on each call, resolving its single constructor
 * argument from the given Koin scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.MarkedProductScanAddStateManager

class MarkedProductStateManagerFactory11 : Function2<Scope, ParametersHolder, MarkedProductScanAddStateManager> {
    /**
     * The result type is the scan-add manager, not MarkedProductStateManager.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): MarkedProductScanAddStateManager = MarkedProductScanAddStateManager(p1.get())
}
