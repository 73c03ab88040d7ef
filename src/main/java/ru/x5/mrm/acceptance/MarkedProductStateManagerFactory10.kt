/*
 * Builds a new MarkedProductStateManager on each call, resolving its single constructor argument
 * from the given Koin scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.markedProduct.MarkedProductStateManager

class MarkedProductStateManagerFactory10 : Function2<Scope, ParametersHolder, MarkedProductStateManager> {
    /**
     * Its type is inferred from the constructor parameter.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): MarkedProductStateManager = MarkedProductStateManager(p1.get())
}
