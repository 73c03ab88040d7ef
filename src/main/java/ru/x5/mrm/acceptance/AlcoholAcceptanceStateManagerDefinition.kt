/*
 * Supplies Koin with an AlcoholAcceptanceStateManager that is built on a ResourceDelegate taken
 * from the resolving scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.alcoholAcceptance.AlcoholAcceptanceStateManager
import ru.x5.mrm.resources.ResourceDelegate

class AlcoholAcceptanceStateManagerDefinition : Function2<Scope, ParametersHolder, AlcoholAcceptanceStateManager> {
    override fun invoke(it: Scope, p: ParametersHolder): AlcoholAcceptanceStateManager {
        // Each call to invoke constructs a new manager. How often invoke is called depends on how
        // this definition is registered.
        return AlcoholAcceptanceStateManager(it.get<ResourceDelegate>())
    }
}
