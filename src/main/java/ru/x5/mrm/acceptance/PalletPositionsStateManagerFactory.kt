/*
 * Creates a PalletPositionsStateManager for a Koin definition, handing it the ResourceDelegate
 * resolved from the supplied scope and returning it as Any.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.positions.ui.PalletPositionsStateManager
import ru.x5.mrm.resources.ResourceDelegate

/**
 * Factory to create [PalletPositionsStateManager]
 */
class PalletPositionsStateManagerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Parameters are not read; each call resolves the ResourceDelegate again and yields a new
     * state manager instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        PalletPositionsStateManager(scope.get<ResourceDelegate>())
}
