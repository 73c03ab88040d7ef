/*
 * Builds a new MarkedProductInteractor on each call, resolving both constructor arguments from the
 * given Koin scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.domain.markedProduct.MarkedProductInteractor

class MarkedProductInteractorFactory11 : Function2<Scope, ParametersHolder, MarkedProductInteractor> {
    /**
     * A missing definition for either argument type makes the Koin lookup fail.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): MarkedProductInteractor = MarkedProductInteractor(p1.get(), p1.get())
}
